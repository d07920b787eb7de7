// Stand-in for the ad SDK's config record (an ad service, not rebuilt): the stored config text.
package com.adsmogo.controller.adsmogoconfigsource;

public class AdsMogoConfigData {
    public final String content;

    public AdsMogoConfigData(String content) {
        this.content = content;
    }
}
