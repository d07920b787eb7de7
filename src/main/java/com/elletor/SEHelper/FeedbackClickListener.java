/*
 * Forwards every click on its view to the feedback activity's submitFeedback, passing no view data
 * along.
 */
package com.elletor.SEHelper;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	FeedbackClickListener(FeedbackActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}

}
