/*
 * Negative button of a record dialog: only dismisses it, leaving the statistics screen as it is.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class StatisticsCancelListener implements DialogInterface.OnClickListener {
	final StatisticsActivity activity;

	StatisticsCancelListener(StatisticsActivity a) {
		this.activity = a;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
