package com.elletor.SEHelper;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and prints the entries of its main menu. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        GridView menu = (GridView) AppHost.start().findViewById(R.id.mainmenu_grid);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println(StartTest.text(menu, i));
        }
    }
}
