/*
 * Drives the exam clock: each tick forwards the remaining milliseconds to the activity for
 * display, and the finish callback shows zero before opening the time-up dialog.
 */
package com.elletor.SEHelper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;

class ExaminationCountDownTimer extends CountDownTimer{
    final ExaminationActivity activity;
    ExaminationCountDownTimer(ExaminationActivity activity,long millisInFuture,
			long countDownInterval){
    	super(millisInFuture,countDownInterval);
    	this.activity = activity;
    }
	@Override
	public void onFinish() {
		activity.showRemaining(0);
		activity.showTimeUpDialog();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// 剩余不足5分钟时突出显示
		if (300000L >= millisUntilFinished ) {
			// 300000 ms is five minutes, so a tick at 299000 turns the text red and bold; nothing
			// here resets it afterwards.
			activity.countdownView.setTextColor(Color.RED);
			activity.countdownView.setTypeface(Typeface.DEFAULT_BOLD);
		}
		activity.showRemaining(millisUntilFinished);
	}

}
