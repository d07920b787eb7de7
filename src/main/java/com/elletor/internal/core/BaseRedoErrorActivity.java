/*
 * Exercise screen titled from the redo-error string resource, read before the parent onCreate
 * calls getScreenTitle. mode keeps its default 1, so the parent's toggle starts it at 0.
 */
package com.elletor.internal.core;

import android.os.Bundle;

import com.elletor.SEHelper.R;

public abstract class BaseRedoErrorActivity extends ExerciseActivity {
    private String redoTitle;

    @Override
    protected String getScreenTitle() {
        return redoTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        redoTitle = this.getResources().getString(R.string.test_result_subjects_redoerror_string);
        super.onCreate(savedInstanceState);        
    }
}
