/*
 * Exercise screen that loads its questions by the type id passed as SubjectTypeID, keeping
 * SubjectTypeName from the intent.
 */
package com.elletor.SEHelper;

import android.content.Intent;

import com.elletor.internal.core.ExerciseActivity;

/**
 * 类型专项练习类
 * 
 */
public class SubjectTypeExerciseActivity extends ExerciseActivity {

	String subjectTypeName;

	/**
	 * 加载指定范围/类型的数据
	 */
	@Override
	protected void loadItems() {
		// 获取上一个窗口传入的参数：SubjectTypeID类型ID,SubjectTypeName类型名称
		Intent intent = this.getIntent();
		// A missing id falls back to 1. Ids 1 and 3 query by subject, 10 loads questions with
		// detail, 11 unanswered questions, and 21 and 22 photo questions; any other id leaves
		// items unchanged.
		int typeid = intent.getIntExtra("SubjectTypeID", 1);//指定默认类型ID
		// Null when the extra is absent.
		subjectTypeName = intent.getStringExtra("SubjectTypeName");
		// 按类型读取数据
		if (typeid == 1 || typeid == 3) {
			items = SEHelperActivity.getDataHelper().getQuestionsBySubject(typeid);
		} else if (typeid == 10) {
			items = SEHelperActivity.getDataHelper().getQuestionsWithDetail();
		} else if (typeid == 11) { // 11=未做的题
			// 获取未作的题目
			items = SEHelperActivity.getDataHelper().getUndoneQuestions();
		}else if(typeid ==21){
			//21=熟悉图片
			// true loads the familiar-picture set and false the unfamiliar one.
			items = SEHelperActivity.getDataHelper().getQuestionsByPhoto(true);
		}else if(typeid ==22){
			//22=不熟悉图片
			items = SEHelperActivity.getDataHelper().getQuestionsByPhoto(false);
		}
	}

	/**
	 * 获取窗口标题
	 */
	@Override
	protected String getScreenTitle() {
		return this.getResources().getString(R.string.do_by_type);
	}
}
