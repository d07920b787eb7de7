/*
 * Click handler for the tab screen's back button, which finishes the screen.
 */
package com.elletor.internal.core;

import android.view.View;

class TopbarBackClickListener implements View.OnClickListener {
    final BaseTopbarActivity activity;

    TopbarBackClickListener(BaseTopbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
