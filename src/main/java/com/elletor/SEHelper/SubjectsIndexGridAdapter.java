/*
 * Fills the question index grid from one of the activity's three question lists, picked by
 * indexMode, with a matching list of original indexes for labels in the filtered modes. Filtered
 * modes paint every cell with one fixed background, while the full list colors each cell from its
 * question's state, using testMode to decide whether right and wrong are told apart. getItem
 * returns the Question at the position.
 */
package com.elletor.SEHelper;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.model.Question;

import java.util.ArrayList;

class SubjectsIndexGridAdapter extends BaseAdapter {
	final SubjectsIndexActivity activity;
	private Drawable background = null;
	private ArrayList<Question> subjects;

	private ArrayList<Integer> indexes;
	private int mode;

	/**
	 * 用于展现索引视图的生产适配器
	 */
	public SubjectsIndexGridAdapter(SubjectsIndexActivity activity,
			int testMode, int indexMode) {
		this.activity = activity;
		// testMode only matters when background stays null, that is in indexMode 0.
		this.mode = testMode;

		// indexMode：0 全部题目，1 使用未答样式，2 使用错题样式
		if (indexMode == 0) {
			this.subjects = activity.subjects;
			// A null indexes makes each label the grid position plus one.
			this.indexes = null;

			background = null;
		} else if (indexMode == 1) {
			this.subjects = activity.pendingSubjects;
			// In modes 1 and 2 the labels come from indexes, which must match subjects in length
			// and order. A stored index 4 shows as "5".
			this.indexes = activity.pendingIndexes;

			Resources res = activity.getResources();
			// One Drawable is loaded here and set on every cell in this mode.
			background = res
					.getDrawable(R.drawable.selector_button_index_unanswer);
		} else if (indexMode == 2) {
			this.subjects = activity.answeredSubjects;
			this.indexes = activity.answeredIndexes;

			Resources res = activity.getResources();
			background = res.getDrawable(R.drawable.selector_button_index_wrong);
		}
	}

	@Override
	public int getCount() {
		// The count follows the chosen list; labels in modes 1 and 2 read indexes at the same
		// position.
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.subjects_index_grid, null);
		}

		TextView button = (TextView) convertView
				.findViewById(R.id.subjects_index_grid_itemText);

		if (indexes == null)
			button.setText(String.valueOf(position + 1));
		else
			button.setText(String.valueOf(indexes.get(position) + 1));

		// A non-null background means a filtered mode, where every cell looks the same whatever
		// its answer state.
		if (background != null)
			button.setBackgroundDrawable(background);
		else { // 设置背静样式
			Question item = subjects.get(position);
			// In testMode 1 an answered cell uses the plain answered style; in any other testMode
			// it shows right or wrong by isCorrect, and unanswered cells look the same in all
			// modes.
			if (item.isAnswered()) {
				// 模式1下只区分已答和未答
				if (mode == 1)
					button.setBackgroundDrawable(activity.getResources()
							.getDrawable(
									R.drawable.selector_button_index_answered));
				else if (item.isCorrect())
					button.setBackgroundDrawable(activity.getResources()
							.getDrawable(
									R.drawable.selector_button_index_right));
				else
					button.setBackgroundDrawable(activity.getResources()
							.getDrawable(
									R.drawable.selector_button_index_wrong));
			} else
				button.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.selector_button_index_unanswer));
		}

		return convertView;
	}

}
