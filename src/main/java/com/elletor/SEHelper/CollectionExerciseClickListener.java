package com.elletor.SEHelper;

import android.view.View;

/**
 * Every click only asks the activity to update its next button.
 */
class CollectionExerciseClickListener implements View.OnClickListener {
	final CollectionExerciseActivity activity;
	CollectionExerciseClickListener(CollectionExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.updateNextButton();
	}

}
