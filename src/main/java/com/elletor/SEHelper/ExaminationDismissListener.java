/*
 * Closes the dialog whose button was pressed and leaves the exam activity and its records
 * untouched.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ExaminationDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final ExaminationActivity activity;

	ExaminationDismissListener(ExaminationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
