/*
 * A tab's numeric id and label, together with the screen it belongs to.
 */
package com.elletor.internal.core;

public class TopbarTab {
    final BaseTopbarActivity activity;
    public int tabId;
    public String label;
    
    public TopbarTab(BaseTopbarActivity activity, int id, String label) {
        this.activity = activity;
        this.tabId = id;
        this.label = label;
    }
}
