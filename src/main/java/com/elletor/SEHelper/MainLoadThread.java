/*
 * Loads app data on this thread, then sends empty message 0 to the activity's handler, which must
 * come after initData returns.
 */
package com.elletor.SEHelper;

class MainLoadThread extends Thread{
	final SEHelperActivity activity;
	MainLoadThread(SEHelperActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.initData();
		activity.handler.sendEmptyMessage(0);
	}

}
