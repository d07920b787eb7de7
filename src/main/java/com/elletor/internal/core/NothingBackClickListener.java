/*
 * Click handler for the back button of plain screens, which just finishes the screen.
 */
package com.elletor.internal.core;

import android.view.View;

class NothingBackClickListener implements View.OnClickListener {
    final BaseNothingActivity activity;
    
    NothingBackClickListener(BaseNothingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.finish();
    }
}
