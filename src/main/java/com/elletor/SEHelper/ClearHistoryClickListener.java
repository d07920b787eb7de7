/*
 * Clear-history button handler that only asks the statistics activity to show its confirmation
 * dialog.
 */
package com.elletor.SEHelper;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
	final StatisticsActivity activity;

	ClearHistoryClickListener(StatisticsActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.confirmClearHistory();
	}
}
