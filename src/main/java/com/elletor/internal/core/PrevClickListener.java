/*
 * Click handler for the previous button, which moves the test screen back one question.
 */
package com.elletor.internal.core;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
    final BaseTestActivity activity;
    
    PrevClickListener(BaseTestActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.goPrev();
    }
}
