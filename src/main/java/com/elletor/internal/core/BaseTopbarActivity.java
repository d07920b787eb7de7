/*
 * Base for screens with a row of tabs above their content. setupTabs builds a one-row GridView
 * with one column per tab from getTabs and selects the first tab. Taps go through
 * TopbarItemClickListener to selectTab, which highlights the tab and calls onTabSelected.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;

import com.elletor.SEHelper.R;

public abstract class BaseTopbarActivity extends Activity {
    protected GridView grid;
    protected TopbarTabAdapter tabAdapter;
        
    protected void setupBackButton() {
        Button btnBack = (Button)this.findViewById(R.id.exercise_activity_btnBack);
        btnBack.setOnClickListener(new TopbarBackClickListener(this));
    }
    
    protected abstract TopbarTab[] getTabs();
    protected abstract void onTabSelected(Object tab);

    public void selectTab(Object item) {
        if (item != null && item instanceof TopbarTab) {
            tabAdapter.highlightTab(item);
            onTabSelected(item);
        }
    }
        
    /**
     * The subclass must assign grid first, and getTabs must return at least one tab, because
     * tabs[0] is selected at once.
     */
    protected void setupTabs() {
        TopbarTab[] tabs = this.getTabs();

        this.grid.setNumColumns(tabs.length);

        tabAdapter = new TopbarTabAdapter(this, this, tabs);
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        grid.setGravity(Gravity.CENTER_HORIZONTAL);
        grid.setVerticalSpacing(0);
        grid.setAdapter(tabAdapter);
        grid.setOnItemClickListener(new TopbarItemClickListener(this));

        this.selectTab(tabs[0]);
    }
}
