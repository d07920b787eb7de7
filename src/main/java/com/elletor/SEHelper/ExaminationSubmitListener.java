/*
 * Hands in the exam from a dialog button: the activity saves its records, and the dialog is
 * dismissed only after that call returns.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ExaminationSubmitListener implements
		android.content.DialogInterface.OnClickListener {
	final ExaminationActivity activity;

	ExaminationSubmitListener(ExaminationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveRecords();
		dialog.dismiss();
	}
}
