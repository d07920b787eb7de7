/*
 * Reads the app's label and version name from the PackageManager, returning an empty string
 * instead of null or an exception.
 */
package com.elletor.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类，获取应用名称版本等信息
 * 
 */
public class AppInfo {

    /** 获取应用名称 */
    public static String getAppName(final Context c) {
        String appName = "";
        try {
            PackageManager pm = c.getPackageManager();
            appName = pm.getApplicationLabel(pm.getApplicationInfo(c.getPackageName(), 0)).toString();
            // Any lookup failure, including a null label, is swallowed and yields "", so callers
            // never get null.
            if (appName != null && appName.length() > 0) {
                return appName;
            }
            appName = "";
        } catch (Exception ignore) {
        }
        return appName;
    }

    /** 获取版本号 */
    public static String getVersionName(final Context c) {
        String versionName = "";
        try {
            versionName = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
            // A missing version name is also turned into "".
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception ignore) {
        }
        return versionName;
    }
}
