/*
 * Statistics screen with two top-bar tabs: tab 0 inflates the per-chapter and per-type exercise
 * list with advice text, and tab 1 inflates the exam list with the adapter's score summary.
 * Tapping an exercise row opens a dialog with its counts, and confirming opens the matching
 * exercise screen. The clear button asks for confirmation; on confirm, progress in the shared
 * store is reset and the tab kept in selectedItem is drawn again.
 */
package com.elletor.SEHelper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elletor.internal.core.BaseTopbarActivity;
import com.elletor.internal.core.TopbarTab;
import com.elletor.model.ChapterSubject;
import com.elletor.model.QuestionTypeSubject;
import com.elletor.model.SubjectBase;

/**
 * 测试统计
 * 
 */
public class StatisticsActivity extends BaseTopbarActivity {
	/**
	 * Forwarded as EXERCISE_SUBJECT_MODE to each exercise screen opened from a record.
	 */
	private int subjectMode = 0;

	final void showRecordDialog(Object item) {
		// Rows that are not SubjectBase are ignored. Example: chapter 3 with 100 questions, 40
		// done, 55 answers and 12 wrong gives 第3章共有100题, 已做40题；共做55次，做错12次 followed by the
		// continue prompt.
		if (item instanceof SubjectBase) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.exit_confirm);
			builder.setIcon(R.drawable.ic_launcher);
			String subjectType = "";
			if (item instanceof ChapterSubject) {
				// A chapter number of 0 or less leaves the prefix empty.
				if (((ChapterSubject) item).number > 0) {
					subjectType = "第" + ((ChapterSubject) item).number + "章";
				}
			} else if (item instanceof QuestionTypeSubject) {
				subjectType = item.toString();
			}
			builder.setMessage(subjectType + "共有" + ((SubjectBase) item).questionCount
					+ "题, 已做" + ((SubjectBase) item).doneCount + "题；共做"
					+ ((SubjectBase) item).answerCount + "次，做错"
					+ ((SubjectBase) item).wrongCount + "次。\n继续练习？");
			builder.setPositiveButton("确定", new StatisticsConfirmListener(this,
					item));
			builder.setNegativeButton("取消", new StatisticsCancelListener(this));
			builder.show();
		}
	}

	void openRecord(SubjectBase item) {
		// Any other SubjectBase subclass starts nothing; the type extras use the same keys that
		// SubjectTypeActivity sends.
		if (item instanceof ChapterSubject) {
			Intent intent = new Intent(this, ChapterExerciseActivity.class);
			intent.putExtra("ID", ((ChapterSubject) item).number);
			intent.putExtra("EXERCISE_SUBJECT_MODE", subjectMode);
			startActivity(intent);
		} else if (item instanceof QuestionTypeSubject) {
			Intent intent = new Intent(this, SubjectTypeExerciseActivity.class);
			intent.putExtra("SubjectTypeID",
					((QuestionTypeSubject) item).number);
			intent.putExtra("SubjectTypeName",
					((QuestionTypeSubject) item).title);
			intent.putExtra("EXERCISE_SUBJECT_MODE", subjectMode);
			startActivity(intent);
		}
	}

	/**
	 * Last tab chosen; ClearHistoryConfirmListener passes it back to selectTab to redraw the same
	 * tab after a reset.
	 */
	Object selectedItem;

	private void showExerciseStats() {
		// 将练习统计的数据源模板加载到主体区
		LinearLayout main = (LinearLayout) findViewById(R.id.statistics_main_content_layout);

		// Removing the previous tab's layout first keeps only one statistics_listview and one
		// conclusion view in the tree, so the lookups below find the ones just inflated.
		main.removeAllViews();

		LayoutInflater li = LayoutInflater.from(this.getApplicationContext());
		main.addView(li.inflate(R.layout.statistics_exercise, null));

		// 绑定统计列表
		final ListView listview = (ListView) findViewById(R.id.statistics_listview);
		listview.setAdapter(new StatisticsExerciseAdapter(this));
		// 绑定列表项的单击事件
		listview.setOnItemClickListener(new StatisticsItemClickListener(this));

		// 统计结论
		TextView conclusionText = (TextView) findViewById(R.id.statistics_conclusion_editview);
		StringBuilder sb = new StringBuilder();
		sb.append("1)加强练习完成度为红色的章节或题型。\n");
		sb.append("2)加强记忆正确率为红色的章节或题型。\n");
		sb.append("3)点击章节或题型即可开始练习");
		conclusionText.setText(sb.toString());
	}

	private void showExamStats() {
		// 将考试统计的数据源模板加载到主体区
		LinearLayout main = (LinearLayout) findViewById(R.id.statistics_main_content_layout);

		main.removeAllViews();

		LayoutInflater li = LayoutInflater.from(this.getApplicationContext());
		main.addView(li.inflate(R.layout.statistics_exam, null));

		// 绑定统计列表
		final ListView listview = (ListView) findViewById(R.id.statistics_listview);
		StatisticsExamAdapter adapter = new StatisticsExamAdapter(this);

		// No item click listener is set here, so exam rows open no dialog.
		listview.setAdapter(adapter);

		// 统计结论
		TextView conclusionText = (TextView) findViewById(R.id.statistics_conclusion_editview);
		conclusionText.setText(adapter.getScoreSummary());
	}

	/**
	 * 确认清空历史记录
	 */
	final void confirmClearHistory() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(R.string.exit_confirm);
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.setMessage("您确定要清空练习和模拟考试的历史数据吗？");
		// Confirm resets progress and redraws the tab; cancel only dismisses.
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
				new ClearHistoryConfirmListener(this));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
				new ClearHistoryCancelListener(this));
		dialog.show();
	}

	/**
	 * 绑定清空历史记录按钮
	 */
	private void bindClearButton() {
		((Button) this.findViewById(R.id.statistics_btnClearHistoryData))
				.setOnClickListener(new ClearHistoryClickListener(this));
	}

	/**
	 * 当选择tab项时，在主体区显示相关数据
	 */
	@Override
	protected void onTabSelected(Object item) {
		if (item instanceof TopbarTab) {
			this.selectedItem = item;
			// tabId values 0 and 1 match those built in getTabs; other ids leave the content
			// unchanged.
			if (((TopbarTab) item).tabId == 0) { // 练习统计
				this.showExerciseStats();
			} else if (((TopbarTab) item).tabId == 1) { // 考试统计
				this.showExamStats();
			}
		}
	}

	/**
	 * 获取tab项列表
	 */
	@Override
	protected TopbarTab[] getTabs() {
		TopbarTab[] tabs = new TopbarTab[] {
				new TopbarTab(this, 0, "练习统计"),
				new TopbarTab(this, 1, "考试统计") };
		return tabs;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistics);
		// 设置标题文字
		((TextView) findViewById(R.id.exercise_activity_title))
				.setText(R.string.statistics_analysis);

		// The tab bar view is stored in the inherited grid field before setupTabs runs.
		grid = (GridView) this.findViewById(R.id.statistics_tab_topbar);
		this.setupTabs();
		this.setupBackButton();
		this.bindClearButton();
	}
}
