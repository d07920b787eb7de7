/*
 * Writes the spinner choice into the global AppFlags.autoCheck flag: position 0 turns it on and
 * any other position turns it off.
 */
package com.elletor.SEHelper;

import android.view.View;
import android.widget.AdapterView;

import com.elletor.config.AppFlags;

class SettingsToggleSelectedListener implements AdapterView.OnItemSelectedListener{
	
	final SettingsActivity activity;

	SettingsToggleSelectedListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		AppFlags.autoCheck = position == 0;
	}

	/**
	 * With nothing selected the flag keeps its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
