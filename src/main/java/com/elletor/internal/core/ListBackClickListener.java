/*
 * Click handler for the list screen's back button, handled the same way as the system back key.
 */
package com.elletor.internal.core;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {
    final BaseListActivity activity;

    ListBackClickListener(BaseListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();                       
    }
}
