// Stand-in for the ad SDK's banner view (an ad service, not rebuilt): it shows nothing and loads no
// ads. It holds only what the app, its mainmenu layout and the SDK's config source use.
package com.adsmogo.adview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

public class AdsMogoLayout extends FrameLayout {
    public AdsMogoConfigCenter configCenter;
    public WeakReference<Activity> activityReference;

    public AdsMogoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            activityReference = new WeakReference<Activity>((Activity) context);
        }
    }

    /** Drops the cached ad configs. */
    public static void clear() {
        AdsMogoConfigCenter.a.clear();
    }

    /** The stand-in starts no threads, so there is none to stop. */
    public void clearThread() {
    }
}
