/*
 * Exercise screen over the questions recorded as answered wrongly, with isShowingMistakes
 * overridden to true. Its title-bar setting button is restyled as a clear button with
 * ErrorExerciseClickListener attached. confirmClear asks for confirmation and routes the positive
 * button to ClearErrorListener and the negative button to ErrorDismissListener.
 */
package com.elletor.SEHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import com.elletor.internal.core.ExerciseActivity;

public class ErrorExerciseActivity extends ExerciseActivity
{
	final void confirmClear()
	{
		// With an empty list no dialog is shown, so there is nothing to confirm.
		if (items.size() > 0)
		{

			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(R.string.exit_confirm);
			dialog.setIcon(R.drawable.ic_launcher);
			dialog.setMessage("您确定要清空所有错题吗？");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",new ClearErrorListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消" ,new ErrorDismissListener(this));
			dialog.show();

		}
	}
	

	@Override
	protected void loadItems()
	{
		items = SEHelperActivity.getDataHelper().getWrongQuestions();
	}

	@Override
	protected String getScreenTitle()
	{
		return getResources().getString(R.string.my_history_error);
	}


	/**
	 * Overridden to report true for this screen of wrong questions.
	 */
	@Override
	protected boolean isShowingMistakes()
	{
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate runs first so the views exist before findViewById looks up the setting
		// button.
		super.onCreate(savedInstanceState);
		Button buttonSetting = (Button)findViewById(R.id.exercise_activity_btnSetting);
		buttonSetting.setBackgroundResource(R.drawable.selector_title_bar_clear_bg);
		buttonSetting.setText(R.string.exercise_clear_string);
		buttonSetting.setOnClickListener(new ErrorExerciseClickListener(this));
	}


}
