/*
 * Saves the exam records through the activity when its dialog button is pressed; this handler does
 * not dismiss the dialog.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ExaminationConfirmListener implements DialogInterface.OnClickListener {
final ExaminationActivity activity;
ExaminationConfirmListener(ExaminationActivity activity){
	this.activity = activity;
}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveRecords();
	}

}
