/*
 * Forwards a row tap to the list screen's onItemSelected with the row position; the row id is not
 * used.
 */
package com.elletor.internal.core;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseListActivity activity;

    ListItemClickListener(BaseListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        activity.onItemSelected(position);
	}
}
