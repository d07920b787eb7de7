/*
 * Closes the dialog whose button was pressed and leaves the collection screen's list, index and
 * stored data untouched.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class CollectionDismissListener implements DialogInterface.OnClickListener {
	final CollectionExerciseActivity activity;
	CollectionDismissListener(CollectionExerciseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
