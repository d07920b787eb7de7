/*
 * Supplies the main menu grid: the constructor builds a fixed list of ten entries, each pairing an
 * icon, a title and the activity class it opens, and getView fills a reused or freshly inflated
 * cell from the entry at that position. The list order is the grid order, so position and item id
 * are the same number. getItem returns the MainMenuItem itself, which is what a click receives
 * through getItemAtPosition.
 */
package com.elletor.SEHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class MainMenuAdapter extends BaseAdapter {
	final SEHelperActivity activity;
	private ArrayList<MainMenuItem> data = new ArrayList<MainMenuItem>();

	public MainMenuAdapter(SEHelperActivity activity) {
		this.activity = activity;

		data.add(new MainMenuItem(activity, R.drawable.do_by_chapter,
				R.string.do_by_chapter, ChapterActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.do_by_exam,
				R.string.do_by_exam, ExaminationActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.do_by_type,
				R.string.do_by_type, SubjectTypeActivity.class));

		data.add(new MainMenuItem(activity, R.drawable.do_by_collection,
				R.string.my_collection, CollectionExerciseActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.do_my_history_error,
				R.string.my_history_error, ErrorExerciseActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.statistics_analysis,
				R.string.statistics_analysis, StatisticsActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.user_feedback,
				R.string.user_feedback, FeedbackActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.settings,
				R.string.software_settings, SettingsActivity.class));
		data.add(new MainMenuItem(activity, R.drawable.about_software,
				R.string.more_about_software, MoreActivity.class));
		// The share entry is the only one with a null target class; whatever opens menu items
		// receives that null for position 9.
		data.add(new MainMenuItem(activity, R.drawable.share_friends,
				R.string.share_friends, null));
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
		// The id is the position itself, e.g. the settings entry at position 7 has id 7.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled cell is reused as is; only a null convertView inflates mainmenu_grid, without
		// a parent.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.mainmenu_grid, null);
		}

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.mainmenu_grid_itemImage);
		TextView textView = (TextView) convertView
				.findViewById(R.id.mainmenu_grid_itemText);

		// Both views are set on every call, including reused cells, so a recycled cell never keeps
		// the previous entry's icon or title.
		imageView.setImageResource(data.get(position).iconRes);
		textView.setText(data.get(position).titleRes);
		return convertView;
	}
}
