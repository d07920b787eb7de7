/*
 * Receives the load-finished message: any message, whatever its what value, sets initLock to 1
 * while holding a lock, then dismisses initDialog when it is non-null.
 */
package com.elletor.SEHelper;

import android.os.Handler;
import android.os.Message;

class MainHandler  extends Handler{
    final SEHelperActivity activity;
    MainHandler(SEHelperActivity activity){
    	this.activity = activity;
    }
	@Override
	public void handleMessage(Message msg) {
		synchronized (activity.initLock) {
			// 标记数据已加载完成
			activity.initLock = 1;

			if (activity.initDialog != null)
				activity.initDialog.dismiss();
		}
	}

}
