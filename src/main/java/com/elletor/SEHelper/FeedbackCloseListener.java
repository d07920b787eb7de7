/*
 * Closes the dialog whose button was pressed on the feedback screen, with no other effect on the
 * activity.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class FeedbackCloseListener implements DialogInterface.OnClickListener {
	final FeedbackActivity activity;
	FeedbackCloseListener(FeedbackActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
