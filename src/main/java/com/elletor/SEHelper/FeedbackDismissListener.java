/*
 * Dismisses the dialog whose button was pressed and changes no feedback state, the same effect as
 * the close handler.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnClickListener {
	final FeedbackActivity activity;
	FeedbackDismissListener(FeedbackActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
