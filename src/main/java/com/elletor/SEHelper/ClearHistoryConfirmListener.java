/*
 * Positive button of the clear-history dialog: resets progress in the shared question store, then
 * redraws the selected statistics tab so the emptied data shows.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

/**
 *  清空历史数据监听器
 *
 */
class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {
	final StatisticsActivity activity;

	ClearHistoryConfirmListener(StatisticsActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SEHelperActivity.getDataHelper().resetProgress();
		// 重新显示当前tab的数据
		activity.selectTab(activity.selectedItem);
	}
}
