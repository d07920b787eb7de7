/*
 * Background writer that passes the screen's records list to the data helper's saveAnswers, off
 * the UI thread.
 */
package com.elletor.internal.core;

import com.elletor.SEHelper.SEHelperActivity;

class SaveRecordsThread extends Thread {
    final BaseTestActivity activity;
    
    SaveRecordsThread(BaseTestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        SEHelperActivity.getDataHelper().saveAnswers(activity.records);
    }
}
