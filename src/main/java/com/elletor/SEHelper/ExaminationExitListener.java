/*
 * Abandons the exam by emptying the activity's records list and then finishing the activity,
 * without calling saveRecords as the submit handlers do.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ExaminationExitListener implements
		android.content.DialogInterface.OnClickListener {
	final ExaminationActivity activity;

	ExaminationExitListener(ExaminationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.records.clear();
		activity.finish();
	}

}
