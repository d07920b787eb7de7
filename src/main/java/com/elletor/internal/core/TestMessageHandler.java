/*
 * Handler that finishes loading on the UI thread. It marks loading done, dismisses the dialog if
 * onResume showed one, shows a toast when no questions were loaded, and shows the current
 * question.
 */
package com.elletor.internal.core;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TestMessageHandler extends Handler {
    final BaseTestActivity activity;
    
    TestMessageHandler(BaseTestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        synchronized (activity.lock) {
            // Set before the dismiss, so a later onResume shows no dialog.
            activity.lock = 1;

            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

            if (activity.items.size() == 0) {
                Toast.makeText(activity.getApplicationContext(), "当前题目为空", Toast.LENGTH_SHORT).show();
            }

            activity.showCurrent();
        }
    }
}
