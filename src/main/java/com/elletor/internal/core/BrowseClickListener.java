/*
 * Click handler for the browse button; it opens the browse screen and leaves the result screen
 * open.
 */
package com.elletor.internal.core;

import android.view.View;

class BrowseClickListener implements View.OnClickListener {
    final BaseResultActivity activity;

    BrowseClickListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.openBrowse();
    }
}
