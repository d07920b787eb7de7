// Stand-in for the ad SDK's logger (an ad service, not rebuilt).
package com.adsmogo.util;

import android.util.Log;

public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
