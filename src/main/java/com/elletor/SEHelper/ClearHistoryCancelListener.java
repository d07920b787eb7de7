/*
 * Cancel button of the clear-history dialog; it dismisses the dialog and leaves stored progress
 * unchanged.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
	final StatisticsActivity activity;
	
	ClearHistoryCancelListener(StatisticsActivity a){
		this.activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
