package com.elletor.SEHelper;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearCollectionListener implements android.content.DialogInterface.OnClickListener{
	final CollectionExerciseActivity activity;
	ClearCollectionListener(CollectionExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stored collections are cleared, then the list and index are reset, so showCurrent sees
		// an empty list.
		SEHelperActivity.getDataHelper().clearCollection();
		activity.items.clear();
		activity.currentIndex = 0;
		activity.showCurrent();
		Toast.makeText(activity.getApplicationContext(), "当前题目为空",
				Toast.LENGTH_SHORT).show();
	}

}
