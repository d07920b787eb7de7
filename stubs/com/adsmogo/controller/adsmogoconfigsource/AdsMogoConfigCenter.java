// Stand-in for the ad SDK's config centre (an ad service, not rebuilt): the ad identity and the
// configs loaded for it.
package com.adsmogo.controller.adsmogoconfigsource;

import java.util.ArrayList;
import java.util.HashMap;

public class AdsMogoConfigCenter {
    /** Configs cached by appid + ad type + country code. */
    public static final HashMap<String, AdsMogoConfigData> a = new HashMap<String, AdsMogoConfigData>();

    public final ConfigList adsMogoConfigDataList = new ConfigList();
    private final String appid;
    private final int adType;
    private final String countryCode;

    public AdsMogoConfigCenter(String appid, int adType, String countryCode) {
        this.appid = appid;
        this.adType = adType;
        this.countryCode = countryCode;
    }

    public String getAppid() {
        return appid;
    }

    public int getAdType() {
        return adType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public static class ConfigList extends ArrayList<AdsMogoConfigData> {
        public void a(AdsMogoConfigData data) {
            add(data);
        }
    }
}
