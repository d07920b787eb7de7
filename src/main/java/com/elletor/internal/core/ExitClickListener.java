/*
 * Click handler for the exit button, which finishes the result screen.
 */
package com.elletor.internal.core;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BaseResultActivity activity;
        
    ExitClickListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.finish();
    }
}
