/*
 * Closes the dialog whose button was pressed and leaves the error exercise screen's list, index
 * and stored data untouched.
 */
package com.elletor.SEHelper;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
    final ErrorExerciseActivity activity;
    ErrorDismissListener(ErrorExerciseActivity activity){
         this.activity = activity;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
