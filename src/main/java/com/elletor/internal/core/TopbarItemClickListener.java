/*
 * Passes the tapped tab object from the adapter to selectTab, which ignores anything that is not a
 * TopbarTab.
 */
package com.elletor.internal.core;

import android.view.View;
import android.widget.AdapterView;

class TopbarItemClickListener implements AdapterView.OnItemClickListener {
    final BaseTopbarActivity activity;

    TopbarItemClickListener(BaseTopbarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        activity.selectTab(parent.getItemAtPosition(position));
    }
}
