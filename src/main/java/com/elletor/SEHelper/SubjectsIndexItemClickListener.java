/*
 * Passes the grid item at the tapped position, fetched from the grid's adapter, to the activity's
 * onSubjectSelected as an untyped Object; the view and id are not used.
 */
package com.elletor.SEHelper;

import android.view.View;
import android.widget.AdapterView;

class SubjectsIndexItemClickListener implements AdapterView.OnItemClickListener {

	final SubjectsIndexActivity activity;

	SubjectsIndexItemClickListener(SubjectsIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = parent.getItemAtPosition(position);
		activity.onSubjectSelected(item);
	}

}
