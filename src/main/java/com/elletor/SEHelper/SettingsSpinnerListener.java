package com.elletor.SEHelper;

import android.view.View;
import android.widget.AdapterView;

import com.elletor.config.AppFlags;

class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {

	final SettingsActivity activity;
	SettingsSpinnerListener(SettingsActivity a){
		activity = a;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only position 0, automatic page turning, sets the flag. This matches the list order in
		// SettingsActivity.
		AppFlags.autoNextPage = position == 0;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
