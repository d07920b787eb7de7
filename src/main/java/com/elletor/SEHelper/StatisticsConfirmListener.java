/*
 * Positive button of a record dialog: casts the row it was built with to SubjectBase and asks the
 * activity to open its exercise.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

import com.elletor.model.SubjectBase;

class StatisticsConfirmListener implements DialogInterface.OnClickListener {
	final StatisticsActivity activity;
	private final Object item;

	StatisticsConfirmListener(StatisticsActivity a, Object i) {
		this.activity = a;
		item = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openRecord((SubjectBase) item);
	}
}
