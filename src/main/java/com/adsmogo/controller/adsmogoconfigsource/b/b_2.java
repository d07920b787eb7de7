/*
 * Fetches an ad configuration through a static call and, if that call returns one, adds it to the
 * config center's list and caches it in a static map. The fetch uses the app id, ad type and
 * country code read from the inherited b field's config center. Before fetching, a() checks b, its
 * configCenter, the config list and the activity in turn. When any of them is missing it logs
 * which one and returns without fetching and without calling a.a().
 */
package com.adsmogo.controller.adsmogoconfigsource.b;

import android.app.Activity;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;
import com.adsmogo.util.L;

public final class b_2 extends com.adsmogo.controller.adsmogoconfigsource.b_2 {
    public b_2(AdsMogoLayout adsMogoLayout) {
        super(adsMogoLayout);
    }

    @Override
    public final void a() {
        if (this.b == null) {
            L.i("AdsMOGO SDK", "AdsMogoConfigRomSourceNormal refreshConfig adsMogoLayout is null");
            return;
        }
        if (this.b.configCenter == null) {

            L.i("AdsMOGO SDK", "AdsMogoConfigRomSourceNormal refreshConfig configCenter is null");
            return;
        }
        if (this.b.configCenter.adsMogoConfigDataList == null) {

            L.i("AdsMOGO SDK", "AdsMogoConfigRomSourceNormal refreshConfig configList is null");
            return;
        }
        // get() on the activity reference can return null, so the activity is checked before it is
        // passed to the fetch.
        Activity localActivity = (Activity) this.b.activityReference.get();
        if (localActivity == null) {
            L.i("AdsMOGO SDK", "AdsMogoConfigRomSourceNormal refreshConfig activity is null");
            return;
        }
        String appid = this.b.configCenter.getAppid();
        int adType = this.b.configCenter.getAdType();
        String sdkEX = this.b.configCenter.getCountryCode();
        // The int ad type becomes a string by concatenating it with an empty string, so type 2 is
        // passed as "2".
        AdsMogoConfigData conf = com.adsmogo.adapters.b_2.a(localActivity, appid, adType + "", sdkEX);
        // The fetch above runs even when a is null, but its result is only stored and cached
        // inside this branch.
        if (this.a != null)
            if (conf == null) {
                L.i("AdsMOGO SDK", "rom is null");
                this.a.a();
            } else {
                L.i("AdsMOGO SDK", "rom is no null");
                this.b.configCenter.adsMogoConfigDataList.a(conf);
                // The cache key joins the three values with no separator: app id "abc", type 2 and
                // code "CN" give "abc2CN".
                AdsMogoConfigCenter.a.put(appid + adType+sdkEX, conf);
                this.a.a();
            }
    }
}
