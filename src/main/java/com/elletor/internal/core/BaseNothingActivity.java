/*
 * Base for plain screens with only a title and a back button. onCreate stores the app name and
 * version for subclasses, inflates getLayoutId, fills the title and makes back finish the screen.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.elletor.SEHelper.R;
import com.elletor.util.AppInfo;

public abstract class BaseNothingActivity extends Activity {
    public String appName;
    public String appVersion;

    protected abstract String getScreenTitle();
    protected abstract int getLayoutId();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appName = AppInfo.getAppName(this); 
        appVersion = AppInfo.getVersionName(this);

        // The layout must contain the title and back views, because both lookups below are used
        // without null checks.
        setContentView(getLayoutId());
        
        TextView title = (TextView)findViewById(R.id.exercise_activity_title);
        title.setText(this.getScreenTitle());
        
        Button btnBack = (Button)findViewById(R.id.exercise_activity_btnBack);
        btnBack.setOnClickListener(new NothingBackClickListener(this));
    }
}
