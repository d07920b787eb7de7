package com.elletor.SEHelper;

import android.view.View;

/**
 * Every click asks the activity to confirm the hand-in.
 */
class ExaminationClickListener implements View.OnClickListener {
	final ExaminationActivity activity;
	
	ExaminationClickListener(ExaminationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	     activity.confirmSubmit();
	}

}
