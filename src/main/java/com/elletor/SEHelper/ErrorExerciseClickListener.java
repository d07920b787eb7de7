package com.elletor.SEHelper;

import android.view.View;

/**
 * Every click only asks the activity to update its next button.
 */
class ErrorExerciseClickListener implements View.OnClickListener {
	final ErrorExerciseActivity activity;
	ErrorExerciseClickListener (ErrorExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.updateNextButton();
	}

}
