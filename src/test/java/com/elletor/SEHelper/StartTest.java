/*
 * Drives the app under Robolectric: it checks that the main menu grid has ten entries and the
 * expected first and last labels. It then exits, relaunches and opens the first chapter, expecting
 * a 35-question practice whose question text is numbered out of 35.
 */
package com.elletor.SEHelper;

import static com.elletor.SEHelper.AppHost.exit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.elletor.internal.core.BaseTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void menuShowsTenEntriesAndChapterPracticeOpensAfterExitAndRestart() throws Exception {
        SEHelperActivity main = AppHost.start();
        GridView menu = (GridView) main.findViewById(R.id.mainmenu_grid);
        assertEquals(10, menu.getAdapter().getCount());
        assertEquals("按章节练习", text(menu, 0));
        assertEquals("分享好友", text(menu, 9));

        exit(main);

        main = AppHost.launch();
        BaseTestActivity practice = AppHost.chapter(main, 0);
        assertEquals(35, practice.items.size());
        TextView question = (TextView) practice.findViewById(R.id.subject_view_question_txt);
        assertTrue(question.getText().toString().startsWith("1/35、"));
    }

    /**
     * Builds the cell from the adapter with no recycled view and reads its label, so the text
     * comes straight from the adapter and not from what the grid has laid out.
     */
    static String text(GridView menu, int position) {
        TextView label = (TextView) menu.getAdapter().getView(position, null, menu)
                .findViewById(R.id.mainmenu_grid_itemText);
        return label.getText().toString();
    }
}
