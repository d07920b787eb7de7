/*
 * Click handler for the next button, which moves the test screen forward one question.
 */
package com.elletor.internal.core;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BaseTestActivity activity;
    
    NextClickListener(BaseTestActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.goNext();
    }
}
