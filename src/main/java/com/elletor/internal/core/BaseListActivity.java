/*
 * Base for menu list screens. onCreate inflates the shared layout, sets the title from
 * getScreenTitle and wraps getItems in a ListAdapter. Back presses go through listeners to
 * onBackPressed, and row taps to onItemSelected.
 */
package com.elletor.internal.core;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.elletor.SEHelper.R;

import java.util.ArrayList;

public abstract class BaseListActivity extends ListActivity {
    protected abstract String getScreenTitle();
    protected abstract void onItemSelected(int position);
    protected abstract ArrayList getItems();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_list_activity);

        TextView title = (TextView)findViewById(R.id.exercise_activity_title);
        title.setText(getScreenTitle());
    
        // getItems is called once, here, so a subclass must have its data ready before its
        // onCreate reaches this point.
        ArrayList items = getItems();
        ListAdapter adapter = new ListAdapter(this, items);
        setListAdapter(adapter);
        
        Button btnBack = (Button)findViewById(R.id.exercise_activity_btnBack);
        btnBack.setOnClickListener(new ListBackClickListener(this));
        getListView().setOnItemClickListener(new ListItemClickListener(this));
    }
}
