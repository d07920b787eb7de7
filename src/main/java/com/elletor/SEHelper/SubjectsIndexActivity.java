/*
 * Question index screen that returns a chosen question's id to the screen that started it. On
 * creation it splits the application's shared question list into unanswered and wrongly answered
 * questions, each with its positions in the full list, then builds tabs whose set depends on the
 * index_mode extra. Each tab selection binds a fresh grid adapter given the mode and tab id, and a
 * tap on a question sets RESULT_OK with its id and finishes.
 */
package com.elletor.SEHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.elletor.internal.core.BaseTopbarActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.TopbarTab;
import com.elletor.model.Question;

import java.util.ArrayList;

/**
 * 试题索引窗口
 * 
 */
public class SubjectsIndexActivity extends BaseTopbarActivity {
	/**
	 * 点击指定的题目时需要执行的操作
	 * 
	 * @param item
	 */
	final void onSubjectSelected(Object item) {
		if (item != null && item instanceof Question) {
			// 将选择的结果传回上一个窗口，通知点击的是哪道题目
			Intent intent = this.getIntent();
			// The launching intent is reused as the result, carrying index_return_subject_id.
			intent.putExtra("index_return_subject_id",
					((Question) item).id);

			this.setResult(Activity.RESULT_OK, intent);

			this.finish();
		}
	}

	/**
	 * 分隔已作和未作的题目
	 */
	private void splitSubjects() {
		SehApplication app = (SehApplication) getApplication();
		subjects = app.getItems();
		pendingSubjects = new ArrayList();
		answeredSubjects = new ArrayList();

		pendingIndexes = new ArrayList();
		answeredIndexes = new ArrayList();
		for (int i = 0; i < subjects.size(); i++) {
			Question item = (Question) subjects.get(i);
			if (item.isAnswered()) {
				// Correctly answered questions land in neither list. Example: unanswered, correct,
				// wrong gives pending [q0] at index 0 and wrong [q2] at index 2.
				if (!item.isCorrect()) { // 只有做错的题目才添加到列表中
					answeredSubjects.add(item);
					answeredIndexes.add(new Integer(i));
				}
			} else {
				pendingSubjects.add(item);
				pendingIndexes.add(new Integer(i));
			}
		}
	}

	private int mode;
	private GridView subjectGrid;

	/**
	 * 绑定数据源，显示题目
	 * 
	 * @param item
	 */
	@Override
	protected void onTabSelected(Object item) {
		SubjectsIndexGridAdapter adapter = new SubjectsIndexGridAdapter(this,
				mode, ((TopbarTab) item).tabId);
		subjectGrid.setAdapter(adapter);
		subjectGrid.setOnItemClickListener(new SubjectsIndexItemClickListener(
				this));
	}

	ArrayList subjects = null;
	ArrayList pendingSubjects;
	ArrayList answeredSubjects;

	ArrayList pendingIndexes;
	ArrayList answeredIndexes;

	private final int tabAllId = 0;
	private final int tabUnansweredId = 1;
	private final int tabWrongId = 2;

	private final String tabAllLabel = "全部试题";
	private final String tabUnansweredLabel = "未答题";
	private final String tabWrongLabel = "答错题";

	/**
	 * 设置tab项
	 */
	@Override
	protected TopbarTab[] getTabs() {
		TopbarTab[] tabs = null;
		// Tab ids stay 0, 1 and 2 whatever their position; any mode other than 0 or 1 returns
		// null.
		if (mode == 0) { // 练习时
			tabs = new TopbarTab[] {
					new TopbarTab(this, tabAllId, tabAllLabel),
					new TopbarTab(this, tabWrongId, tabWrongLabel),
					new TopbarTab(this, tabUnansweredId, tabUnansweredLabel) };
		} else if (mode == 1) { // 考试中
			tabs = new TopbarTab[] {
					new TopbarTab(this, tabAllId, tabAllLabel),
					new TopbarTab(this, tabUnansweredId, tabUnansweredLabel) };
		}
		return tabs;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the list before mode is known; mode defaults to 0, the exercise layout.
		this.splitSubjects();
		mode = this.getIntent().getIntExtra("index_mode", 0);
		if (mode == 0) { // 练习中的处理
			// 加载布局文件
			this.setContentView(R.layout.subjects_index_exercise);
		} else if (mode == 1) { // 考试中的处理
			this.setContentView(R.layout.subjects_index_exam);
		}
		// 设置标题
		((TextView) findViewById(R.id.exercise_activity_title))
				.setText(R.string.subjects_index_title);

		// Both index layouts must provide these ids.
		grid = (GridView) this.findViewById(R.id.subjects_index_tab_topbar);
		subjectGrid = (GridView) this.findViewById(R.id.subjects_index_table);
		this.setupTabs();
		this.setupBackButton();
	}
}
