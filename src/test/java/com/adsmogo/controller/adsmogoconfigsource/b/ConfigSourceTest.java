/*
 * Checks that b_2.a() takes a config stored in the shared preferences named by
 * com.adsmogo.adapters.b_2.PREFS, puts it in the static AdsMogoConfigCenter.a map and the layout
 * config center's list, and then runs the callback held in field a. The stored key "app2CN"
 * matches the config center built from "app", 2 and "CN". The later calls lack the activity, the
 * config center or the layout, and the callback stays silent for each of them.
 */
package com.adsmogo.controller.adsmogoconfigsource.b;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigSourceTest {
    int callbacks;

    @Test
    public void storedConfigIsListedAndCachedAndCallbackRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsMogoLayout layout = new AdsMogoLayout(activity, null);
        layout.configCenter = new AdsMogoConfigCenter("app", 2, "CN");
        b_2 source = new b_2(layout);
        source.a = () -> callbacks++;
        // The map is static, so it is cleared here to keep out entries left by other tests.
        AdsMogoConfigCenter.a.clear();

        // With nothing stored yet, the callback still runs once, but nothing is cached or listed.
        source.a();
        assertEquals(1, callbacks);
        assertTrue(AdsMogoConfigCenter.a.isEmpty());
        assertTrue(layout.configCenter.adsMogoConfigDataList.isEmpty());

        activity.getSharedPreferences(com.adsmogo.adapters.b_2.PREFS, Context.MODE_PRIVATE).edit()
                .putString("app2CN", "{\"ration\":[]}").commit();
        source.a();
        assertEquals(2, callbacks);
        assertEquals("{\"ration\":[]}", AdsMogoConfigCenter.a.get("app2CN").content);
        assertSame(AdsMogoConfigCenter.a.get("app2CN"), layout.configCenter.adsMogoConfigDataList.get(0));

        // Each of the next three calls lacks one piece: a cleared activity reference, no config
        // center, or no layout. The count staying at 2 shows that none of them reaches the
        // callback.
        layout.activityReference = new WeakReference<Activity>(null);
        source.a();
        layout.configCenter = null;
        source.a();
        new b_2(null).a();
        assertEquals(2, callbacks);
    }
}
