/*
 * Adapter holding one TextView per tab. The views are built in the constructor and returned as
 * they are from getView, so highlightTab can recolor them directly. The selected tab gets a white
 * background with light blue text, and every other tab gets the reverse.
 */
package com.elletor.internal.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elletor.SEHelper.R;

public class TopbarTabAdapter extends BaseAdapter {
    final BaseTopbarActivity activity;
    private TopbarTab[] tabs;
    private TextView[] tabViews;
    private Context context;

    public TopbarTabAdapter(BaseTopbarActivity activity, Context context, TopbarTab[] tabs) {
        super();
        this.activity = activity;

        this.tabs = tabs;
        this.context = context;

        // One view per tab, in the same order, so index i in both arrays refers to the same tab.
        this.tabViews = new TextView[tabs.length];
        for (int i = 0; i < tabs.length; ++i) {
            this.tabViews[i] = new TextView(context);
            this.tabViews[i].getPaint().setFakeBoldText(true);
            // A plain float size is in scaled pixels.
            this.tabViews[i].setTextSize(20);
            this.tabViews[i].setGravity(Gravity.CENTER_HORIZONTAL);
            this.tabViews[i].setText(tabs[i].label);
        }
    }

    public void highlightTab(Object tab) {
        if (tab == null || !(tab instanceof TopbarTab)) {
            return;
        }
        for (int i = 0; i < this.tabs.length; ++i) {
            // TopbarTab does not override equals, so only the same instance matches, and a tab
            // object built elsewhere highlights nothing.
            if (tab.equals(this.tabs[i])) {
                this.tabViews[i].setBackgroundColor(context.getResources().getColor(R.color.white));
                this.tabViews[i].setTextColor(context.getResources().getColor(R.color.tab_lightblue));
            } else {
                this.tabViews[i].setBackgroundColor(context.getResources().getColor(R.color.tab_lightblue));
                this.tabViews[i].setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getCount() {
        return this.tabViews.length;
    }
    
    @Override
    public Object getItem(int position) {
        return this.tabs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and the same view instance is returned for a position on each
        // call.
        return this.tabViews[position];
    }
}
