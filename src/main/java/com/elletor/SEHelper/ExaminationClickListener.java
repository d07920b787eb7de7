package com.elletor.SEHelper;

import android.view.View;

/**
 * Every click only asks the activity to update its next button.
 */
class ExaminationClickListener implements View.OnClickListener {
	final ExaminationActivity activity;
	
	ExaminationClickListener(ExaminationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	     activity.updateNextButton();
	}

}
