// Stand-in for the ad SDK's abstract config source (an ad service, not rebuilt): a source loads the
// configs for a layout, then calls the callback.
package com.adsmogo.controller.adsmogoconfigsource;

import com.adsmogo.adview.AdsMogoLayout;

public abstract class b_2 {
    public interface Callback {
        void a();
    }

    public Callback a;
    protected final AdsMogoLayout b;

    public b_2(AdsMogoLayout layout) {
        this.b = layout;
    }

    public abstract void a();
}
