package com.elletor.SEHelper;

import android.view.View;

/**
 * Every click asks the activity to confirm the clearing.
 */
class CollectionExerciseClickListener implements View.OnClickListener {
	final CollectionExerciseActivity activity;
	CollectionExerciseClickListener(CollectionExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.confirmClear();
	}

}
