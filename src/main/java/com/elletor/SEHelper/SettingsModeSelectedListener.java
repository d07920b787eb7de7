package com.elletor.SEHelper;

import android.view.View;
import android.widget.AdapterView;

import com.elletor.config.AppFlags;

class SettingsModeSelectedListener implements AdapterView.OnItemSelectedListener{
	final SettingsActivity activity;
	
	SettingsModeSelectedListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The raw spinner position is stored, so AppFlags.questionOrder follows the order of the options.
		// With no selection it stays unchanged.
		AppFlags.questionOrder = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
