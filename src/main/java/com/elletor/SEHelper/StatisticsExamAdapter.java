/*
 * Backs the exam history list and its score summary: the constructor loads the history, derives
 * the overall average and, with more than three records, the average of the first three, then
 * getScoreSummary turns both into text against the 90-point pass mark. getView shows each record's
 * date and score, red below 90 and green otherwise.
 */
package com.elletor.SEHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.model.NumberedItem;

import java.util.ArrayList;

class StatisticsExamAdapter extends BaseAdapter {
	final StatisticsActivity activity;
	private ArrayList<NumberedItem> data = null;
	private int avgScore = -1;
	private int recentAvgScore = -1;

	public StatisticsExamAdapter(StatisticsActivity activity) {
		this.activity = activity;

		data = SEHelperActivity.getDataHelper().getHistory();// 获得考试记录
		// 计算平均分数
		int count = data.size();
		if (count > 0) {
			avgScore = 0;
			for (int i = 0; i < count; i++) {
				avgScore += data.get(i).correctCount;
			}
			// Integer division truncates: scores 95, 88 and 90 sum to 273 and give an average of
			// 91.
			avgScore /= count;
		}

		// Needs four or more records; with exactly three, recentAvgScore stays -1 and no summary
		// row is added.
		if (count > 3) {// 计算最近三次的平均分数
			recentAvgScore = 0;
			for (int i = 0; i < 3; i++) {
				recentAvgScore += data.get(i).correctCount;
			}
			recentAvgScore /= 3;
			// The summary row is prepended to the same list getHistory returned, so every record
			// moves down one position and the list grows by one.
			data.add(0, new NumberedItem(-1, "总平均", null, avgScore,
					-1, -1));
		}
	}

	public String getScoreSummary() {
		String result = "";

		// -1 marks a value that was not computed, so an empty history yields an empty string and
		// the recent sentence appears only with more than three records.
		if (avgScore > -1) {
			if (avgScore < 90) {
				result += "平均得分" + avgScore + "分，未达到及格分90分，请继续努力！";
			}else{
				result += "平均得分" + avgScore + "分，达到及格分90分，请继续保持！";
			}
		}
		if (recentAvgScore > -1) {
			if (recentAvgScore < 90) {
				result += "最近3次平均得分" + recentAvgScore + "分，未达到及格分90分，一定要多努力哦！";
			} else {
				result += "最近3次平均分得" + recentAvgScore + "分，达到及格分90分，保持得不错！";
			}
		}
		return result;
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
		NumberedItem item = data.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.statistics_listview_exam_item, null);
		}

		TextView tvDate = (TextView) convertView
				.findViewById(R.id.statistics_listview_date);
		TextView tvScore = (TextView) convertView
				.findViewById(R.id.statistics_listview_score);
		tvDate.setText(String.valueOf(item.date));
		// Scores below 90 are red and 90 or more green, the same pass mark getScoreSummary uses.
		if (item.correctCount < 90) {
			tvScore.setTextColor(activity.getResources().getColor(R.color.red));
		} else {
			tvScore.setTextColor(activity.getResources().getColor(R.color.green));
		}
		tvScore.setText(String.valueOf(item.correctCount));
		return convertView;
	}
}
