/*
 * Background loader that runs loadItems and then posts message 0, so the result is shown on the UI
 * thread.
 */
package com.elletor.internal.core;

class LoadItemsThread extends Thread {
    final BaseTestActivity activity;
    
    LoadItemsThread(BaseTestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.loadItems();
        activity.handler.sendEmptyMessage(0);
    }
}
