// Stand-in for the ad SDK's on-device config store (an ad service, not rebuilt): configs are kept in
// the activity's shared preferences under appid + ad type + country code.
package com.adsmogo.adapters;

import android.app.Activity;
import android.content.Context;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;

public final class b_2 {
    public static final String PREFS = "adsmogo_config";

    /** Returns the config stored under the key, or null where there is none. */
    public static AdsMogoConfigData a(Activity activity, String appid, String type, String countryCode) {
        String content = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(appid + type + countryCode, null);
        return content == null ? null : new AdsMogoConfigData(content);
    }
}
