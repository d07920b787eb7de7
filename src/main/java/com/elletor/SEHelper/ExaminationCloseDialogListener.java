/*
 * Closes the dialog whose button was pressed; unlike the confirm and submit handlers, it saves no
 * exam records.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ExaminationCloseDialogListener implements DialogInterface.OnClickListener {
	final ExaminationActivity activity;

	ExaminationCloseDialogListener(ExaminationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
