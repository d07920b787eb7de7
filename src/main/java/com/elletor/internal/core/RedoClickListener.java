/*
 * Click handler for the redo button, which opens the next screen and finishes the result screen.
 */
package com.elletor.internal.core;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final BaseResultActivity activity;
    
    RedoClickListener(BaseResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.openNextAndFinish();
    }
}
