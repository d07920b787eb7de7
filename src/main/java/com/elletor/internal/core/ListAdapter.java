/*
 * Adapter that shows each list item by its toString text. Chapter and question-type items also get
 * a question count from the data helper.
 */
package com.elletor.internal.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.SEHelper.R;
import com.elletor.SEHelper.SEHelperActivity;
import com.elletor.model.ChapterSubject;
import com.elletor.model.QuestionTypeSubject;

import java.util.ArrayList;

class ListAdapter extends BaseAdapter {
    final BaseListActivity activity;
    private ArrayList items;
        
    public ListAdapter(BaseListActivity activity, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        // The count is looked up on each getView call, so every row that is drawn queries the data
        // helper.
        int count = this.countFor(item);

        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // A new row is inflated on each call, and convertView is not reused.
        View view = inflater.inflate(R.layout.menu_list_item, null);

        TextView textView = (TextView) view.findViewById(R.id.list_item_textview);
        textView.setText(item.toString());

        // A count of 0, which any item of another type also gives, leaves the subtext as the
        // layout defines it.
        if (count > 0) {
            TextView subTextView = (TextView) view.findViewById(R.id.list_item_subtextview);
            subTextView.setText("共" + count + "题");
        }
        return view;
    }
    
    /**
     * Chapters are counted by chapter number and question types by type number; any other object
     * gives 0.
     */
    private int countFor(Object item) {
        int count = 0;
        if (item instanceof ChapterSubject) {
            ChapterSubject chapter = (ChapterSubject) item;
            count = SEHelperActivity.getDataHelper().getChapterCount(chapter.number);
        } else if (item instanceof QuestionTypeSubject) {
            QuestionTypeSubject questionType = (QuestionTypeSubject) item;
            count = SEHelperActivity.getDataHelper().getTypeCount(questionType.number);
        }
        return count;
    }
}
