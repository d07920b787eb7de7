/*
 * Turns a grid tap into a menu action by fetching the item at the tapped position from the adapter
 * and passing it, untyped, to the activity's openMenuItem; view and id are ignored.
 */
package com.elletor.SEHelper;

import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
	final SEHelperActivity activity;
	MainMenuItemClickListener(SEHelperActivity activity){
		this.activity = activity;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = parent.getItemAtPosition(position);
        activity.openMenuItem(item);
	}

}
