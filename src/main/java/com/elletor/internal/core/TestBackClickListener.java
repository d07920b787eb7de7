/*
 * Click handler for the test screen's back button. It goes through onBackPressed so subclasses can
 * save answers first.
 */
package com.elletor.internal.core;

import android.view.View;

class TestBackClickListener implements View.OnClickListener {
    final BaseTestActivity activity;
    
    TestBackClickListener(BaseTestActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.onBackPressed();                       
    }
}
