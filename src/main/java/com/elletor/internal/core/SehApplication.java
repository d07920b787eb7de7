/*
 * Application-wide holder of one item list, used to pass lists between activities. Each setItems
 * replaces the previous list, and finalize clears the one held.
 */
package com.elletor.internal.core;

import android.app.Application;

import java.util.ArrayList;

public class SehApplication extends Application {
    private ArrayList items = null;
    
    public ArrayList getItems() {
        return items;
    }
    
    public void setItems(ArrayList items) {
    	this.items = items;
    }
    
    @Override
    protected void finalize() throws Throwable {
    	if (this.items != null) {
    		this.items.clear();
    	}
        super.finalize();
    }
}
