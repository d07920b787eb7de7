/*
 * List of question types read from the shared store; choosing one opens the type exercise screen
 * with that type's number and title.
 */
package com.elletor.SEHelper;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;
import com.elletor.model.QuestionTypeSubject;

import java.util.ArrayList;

/**
 * 题型专项练习
 * 
 */
public class SubjectTypeActivity extends BaseListActivity {
	/**
	 * 点击题型列表项时处理事件
	 */
	@Override
	protected void onItemSelected(int index) {
		// Indexes outside the adapter's range are ignored; the lookup uses subjectTypes, which
		// getItems fills from the store's type stats.
		if (index >= 0 && index < this.getListAdapter().getCount()) {
			Intent intent = new Intent(this, SubjectTypeExerciseActivity.class);
			intent.putExtra("SubjectTypeID",
					((QuestionTypeSubject) subjectTypes.get(index)).number);
			intent.putExtra("SubjectTypeName",
					((QuestionTypeSubject) subjectTypes.get(index)).title);
			// 开始练习
			this.startActivity(intent);
		}
	}

	/**
	 * 获取适配器用的数据列表
	 */
	@Override
	protected ArrayList getItems() {
		subjectTypes = SEHelperActivity.getDataHelper().getTypeStats();
		return subjectTypes;
	}

	ArrayList subjectTypes;

	// 获取窗口标题
	@Override
	protected String getScreenTitle() {
		return this.getResources().getString(R.string.do_by_type);
	}
}
