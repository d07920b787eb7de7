/*
 * Exercise screen that always shows answers. mode is set to 0 before the parent onCreate, whose
 * one toggle turns it to 1. The title is loaded first because that onCreate reads it.
 */
package com.elletor.internal.core;

import android.os.Bundle;

import com.elletor.SEHelper.R;

public abstract class BaseBrowseActivity extends ExerciseActivity {
    private String browseTitle;

    @Override
    protected String getScreenTitle() {
        return browseTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        browseTitle = this.getResources().getString(R.string.test_result_subjects_browse_string);
        mode = 0;
        super.onCreate(savedInstanceState);        
    }
}
