/*
 * Result screen shown after a test. onCreate reads the shared item list from SehApplication into
 * results, lets the subclass render it through onResultsReady, and wires the browse, redo and exit
 * buttons. Browse and redo put results back into SehApplication before starting their screen,
 * because that application field is how lists pass between activities. Redo also finishes this
 * screen, while browse leaves it open.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.elletor.SEHelper.R;

import java.util.ArrayList;

public abstract class BaseResultActivity extends Activity {
    protected ArrayList results;

    protected abstract void onResultsReady();
    protected abstract Class getBrowseActivityClass();
    protected abstract Class getNextActivityClass();

    final void openNextAndFinish() {
        ((SehApplication)getApplication()).setItems(results);
        Intent intent = new Intent(this, getNextActivityClass());
        startActivity(intent);
        finish();
    }

    final void openBrowse() {
        ((SehApplication)getApplication()).setItems(results);
        Intent intent = new Intent(this, getBrowseActivityClass());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.test_result);

        // Read before onResultsReady so the subclass sees the list; it may be null if no earlier
        // screen stored one.
        results = ((SehApplication)getApplication()).getItems();
        onResultsReady();

        Button btnBrowse = (Button)findViewById(R.id.test_result_subjects_browse_btn);
        btnBrowse.setOnClickListener(new BrowseClickListener(this));
        Button btnRedo = (Button)findViewById(R.id.test_result_subjects_redoerror_btn);
        btnRedo.setOnClickListener(new RedoClickListener(this));
        Button btnExit = (Button)findViewById(R.id.test_result_exit_btn);
        btnExit.setOnClickListener(new ExitClickListener(this));
    }
}
