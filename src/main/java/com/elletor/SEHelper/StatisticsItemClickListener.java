/*
 * Looks up the tapped row's object through the list's own adapter and hands it to the activity,
 * which shows a record dialog only for SubjectBase rows.
 */
package com.elletor.SEHelper;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class StatisticsItemClickListener implements AdapterView.OnItemClickListener {
	final StatisticsActivity activity;
	
	StatisticsItemClickListener(StatisticsActivity a){
		activity = a;
	}
		
    @Override  
    public void onItemClick(AdapterView<?> parent, View view, int index, long row) { 
    	// 得到被点击的列表项的值
		Adapter adapter = parent.getAdapter();
		Object item = adapter.getItem(index);
		activity.showRecordDialog(item);
    }  
}
