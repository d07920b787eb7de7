/*
 * Feeds the practice statistics list: the constructor fetches per-chapter and per-type stats,
 * builds a total row by summing the chapter counts, and lays out the list as total, chapters, then
 * types. getView turns each row's counts into a progress and an accuracy percentage and colors
 * them against fixed thresholds of 90 and 75.
 */
package com.elletor.SEHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.model.ChapterSubject;
import com.elletor.model.SubjectBase;

import java.util.ArrayList;

class StatisticsExerciseAdapter extends BaseAdapter {
	final StatisticsActivity activity;
	private ArrayList<SubjectBase> data = null;

	public StatisticsExerciseAdapter(StatisticsActivity activity) {
		this.activity = activity;

		ArrayList<ChapterSubject> chapters = SEHelperActivity.getDataHelper()
				.getChapterStats();// 获得所有章节
		ArrayList<SubjectBase> types = SEHelperActivity.getDataHelper()
				.getTypeStats();

		// 汇总所有章节的统计
		ChapterSubject item = new ChapterSubject(-1, "总练习");
		for (int i = 0; i < chapters.size(); i++) {
			item.questionCount += chapters.get(i).questionCount;
			item.doneCount += chapters.get(i).doneCount;

			item.answerCount += chapters.get(i).answerCount;
			item.wrongCount += chapters.get(i).wrongCount;
		}

		// Position 0 is always the total, positions 1 up to the chapter count are chapters, and
		// type rows follow.
		this.data = new ArrayList<SubjectBase>();
		this.data.add(item);
		this.data.addAll(chapters);

		this.data.addAll(types);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.statistics_listview_exercise_item, null);
		}
		TextView tvTitle = (TextView) convertView
				.findViewById(R.id.statistics_listview_title);
		TextView tvTotal = (TextView) convertView
				.findViewById(R.id.statistics_listview_total);
		TextView tvProgress = (TextView) convertView
				.findViewById(R.id.statistics_listview_progress);
		TextView tvAccuracy = (TextView) convertView
				.findViewById(R.id.statistics_listview_accuracyrate);

		SubjectBase item = data.get(position);
		// A zero denominator gives 0 instead of a division error. For example, 45 of 50 done gives
		// progress 90, and 5 wrong of 20 answers gives accuracy 75.
		int progress = item.questionCount == 0 ? 0 : item.doneCount * 100 / item.questionCount;
		int accuracy = item.answerCount == 0 ? 0 : 100
				* (item.answerCount - item.wrongCount) / item.answerCount;

		tvTitle.setText(item.getLabel());
		// Exactly 90 counts as green, so 45 of 50 done is green while 44 of 50, which gives 88, is
		// red.
		if (progress >= 90) {
			tvProgress.setTextColor(activity.getResources()
					.getColor(R.color.green));
		} else {
			tvProgress.setTextColor(activity.getResources().getColor(
					R.color.red));
		}
		// Colors are chosen apart from the "--" case; with no answers accuracy is 0, so its cell
		// is red.
		if (accuracy >= 75) {
			tvAccuracy.setTextColor(activity.getResources().getColor(
					R.color.green));
		} else {
			tvAccuracy.setTextColor(activity.getResources().getColor(
					R.color.red));
		}
		// The total cell always shows the question count, even for a row with no answers.
		tvTotal.setText(String.valueOf(item.questionCount));
		// With no answers, both percentage cells show "--".
		tvProgress.setText(item.answerCount > 0 ? String.valueOf(progress) + "%"
				: "--");
		tvAccuracy.setText(item.answerCount > 0 ? String.valueOf(accuracy) + "%"
				: "--");
		return convertView;
	}

}
