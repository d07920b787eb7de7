/*
 * Click handler for the study button, which switches the exercise screen between answering and
 * showing answers.
 */
package com.elletor.internal.core;

import android.view.View;

class StudyToggleClickListener implements View.OnClickListener {
    final ExerciseActivity activity;

    StudyToggleClickListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.toggleStudyMode();
    }
}
