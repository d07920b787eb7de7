package com.elletor.SEHelper;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearErrorListener implements DialogInterface.OnClickListener {
	final ErrorExerciseActivity activity;
	ClearErrorListener(ErrorExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stored errors are cleared, then the list and index are reset, so showCurrent sees an
		// empty list.
		SEHelperActivity.getDataHelper().clearHistory();
		activity.items.clear();
		activity.currentIndex = 0;
		activity.showCurrent();
		Toast.makeText(activity.getApplicationContext(), "当前题目为空",
				Toast.LENGTH_SHORT).show();
	}
}
