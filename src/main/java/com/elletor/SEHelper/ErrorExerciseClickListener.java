package com.elletor.SEHelper;

import android.view.View;

/**
 * Every click asks the activity to confirm the clearing.
 */
class ErrorExerciseClickListener implements View.OnClickListener {
	final ErrorExerciseActivity activity;
	ErrorExerciseClickListener (ErrorExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.confirmClear();
	}

}
