/*
 * Drives chapter practice from end to end: marking answers, moving between questions, collecting,
 * study mode, the result screen with browse and redo, the question index, and the order setting.
 * Answers reach Question_table in the background after Back, so tests wait with did, which returns
 * "DidNumber,ErrorNumber,ErrorAnswers". cellText and cellBackground read an index cell from a
 * freshly made adapter view; a background is identified by the drawable resource it was created
 * from.
 */
package com.elletor.SEHelper;

import static com.elletor.SEHelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.elletor.database.DriverTestDbHelper;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    @Test
    public void chapterPracticeMarksAnswersAndNavigates() throws Exception {
        SEHelperActivity main = start();
        ChapterActivity chapters = menu(main, 0);
        // Row 1 is chapter 2, with 27 questions.
        View row = chapters.getListView().getAdapter().getView(1, null, chapters.getListView());
        assertEquals("道路交通信号", ((TextView) row.findViewById(R.id.list_item_textview)).getText().toString());
        assertEquals("共27题", ((TextView) row.findViewById(R.id.list_item_subtextview)).getText().toString());
        tap(chapters.getListView(), 1);
        BaseTestActivity practice = next(chapters);

        Question first = (Question) practice.items.get(0);
        // The question text is prefixed with its place, "1/27、".
        assertEquals("1/27、" + first.text, text(practice, R.id.subject_view_question_txt));
        assertEquals("sign_stop", first.imagePath);
        assertNotNull(((ImageView) practice.findViewById(R.id.subject_view_question_img)).getDrawable());
        // Prev is disabled on the first question.
        assertFalse(practice.findViewById(R.id.exercise_activity_btnPrev).isEnabled());

        // a wrong choice marks it and the right one, shows the explanation and stays
        choose(practice, option(wrong(first)));
        // The wrong choice turns red and the right option green.
        assertEquals(Color.RED, ((RadioButton) practice.findViewById(option(wrong(first)))).getCurrentTextColor());
        assertEquals(0xFF008000, ((RadioButton) practice.findViewById(option(first.answer))).getCurrentTextColor());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.subject_view_explanation).getVisibility());
        // A wrong choice keeps currentIndex at 0; only a right one advances.
        assertEquals(0, practice.currentIndex);

        // a right choice moves on
        click(practice, R.id.exercise_activity_btnNext);
        // Answering the second question right moves to index 2, shown as "3/27、".
        choose(practice, option(((Question) practice.items.get(1)).answer));
        assertEquals(2, practice.currentIndex);
        assertTrue(text(practice, R.id.subject_view_question_txt).startsWith("3/27、"));

        // Each press flips both the label and the stored collected flag, so a second press undoes
        // the first.
        click(practice, R.id.exercise_activity_btnFav);
        assertEquals("取消收藏", text(practice, R.id.exercise_activity_btnFav));
        int id = ((Question) practice.items.get(2)).id;
        assertTrue(SEHelperActivity.getDataHelper().isCollected(id));
        click(practice, R.id.exercise_activity_btnFav);
        assertEquals("收藏", text(practice, R.id.exercise_activity_btnFav));
        assertFalse(SEHelperActivity.getDataHelper().isCollected(id));

        // study mode shows the answer and locks the options
        click(practice, R.id.exercise_activity_btnStudy);
        // The button's label switches while study mode is on, and the options stay disabled until
        // the mode is left.
        assertEquals("答题", text(practice, R.id.exercise_activity_btnStudy));
        Question third = (Question) practice.items.get(2);
        assertEquals(0xFF008000, ((RadioButton) practice.findViewById(option(third.answer))).getCurrentTextColor());
        assertFalse(practice.findViewById(R.id.subject_view_optionA).isEnabled());
        click(practice, R.id.exercise_activity_btnStudy);
        assertEquals("答案", text(practice, R.id.exercise_activity_btnStudy));
        assertTrue(practice.findViewById(R.id.subject_view_optionA).isEnabled());

        // Thirty presses would pass the end, but currentIndex stops at 26, the last of 27, where
        // Next is disabled.
        for (int i = 0; i < 30; i++) {
            click(practice, R.id.exercise_activity_btnNext);
        }
        assertEquals(26, practice.currentIndex);
        assertFalse(practice.findViewById(R.id.exercise_activity_btnNext).isEnabled());
    }

    @Test
    public void backAfterAnsweringSavesAndShowsResults() throws Exception {
        BaseTestActivity practice = chapter(start(), 0);
        Question wrong = (Question) practice.items.get(0);
        Question right = (Question) practice.items.get(1);
        choose(practice, option(wrong(wrong)));
        click(practice, R.id.exercise_activity_btnNext);
        choose(practice, option(right.answer));

        practice.onBackPressed();
        IntentForResult started = shadowOf(practice).getNextStartedActivityForResult();
        // Back after answering starts the result screen for a result with request code 2002.
        assertEquals(2002, started.requestCode);
        // The first question's row ends with the wrong letter chosen; the right answer stores
        // none, hence "null".
        await(() -> did(wrong.id).equals("1,1," + wrong(wrong)) && did(right.id).equals("1,0,null"));

        Activity result = open(started.intent);
        // In practice the second column is relabelled as answered, so 2 is the answered count.
        // With 1 wrong, the score is 1 of 2, which is 50, shown in red.
        assertEquals("35", text(result, R.id.test_result_tvTotal));
        assertEquals("已答题", text(result, R.id.test_result_table_Textview2));
        assertEquals("2", text(result, R.id.test_result_tvRight));
        assertEquals("1", text(result, R.id.test_result_tvWrong));
        assertEquals("成绩：50", text(result, R.id.test_result_conclusion_textview));
        assertEquals(Color.RED, ((TextView) result.findViewById(R.id.test_result_conclusion_textview)).getCurrentTextColor());

        // Browse opens the 2 answered questions and keeps the result screen open.
        click(result, R.id.test_result_subjects_browse_btn);
        BaseTestActivity browse = next(result);
        assertEquals(2, browse.items.size());
        assertFalse(result.isFinishing());

        // Redo opens copies of the wrong questions: same id, a new object, unanswered. The result
        // screen then finishes.
        click(result, R.id.test_result_subjects_redoerror_btn);
        BaseTestActivity redo = next(result);
        assertEquals(1, redo.items.size());
        Question copy = (Question) redo.items.get(0);
        assertEquals(wrong.id, copy.id);
        assertNotSame(wrong, copy);
        assertFalse(copy.isAnswered());
        assertTrue(result.isFinishing());

        // Answering the copy right and pressing Back gives 100, shown in green with the pass
        // image.
        choose(redo, option(copy.answer));
        click(redo, R.id.exercise_activity_btnBack);
        Activity redone = open(shadowOf(redo).getNextStartedActivityForResult().intent);
        assertEquals("成绩：100", text(redone, R.id.test_result_conclusion_textview));
        assertEquals(0xFF008000, ((TextView) redone.findViewById(R.id.test_result_conclusion_textview)).getCurrentTextColor());
        assertEquals(R.drawable.testpass, shadowOf(((ImageView) redone.findViewById(R.id.test_result_image_Expression))
                .getDrawable()).getCreatedFromResId());
        // The first result intent is opened again. Exiting finishes that screen, and the result
        // returned to the practice finishes it too.
        Activity again = open(started.intent);
        click(again, R.id.test_result_exit_btn);
        assertTrue(again.isFinishing());
        shadowOf(practice).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(practice.isFinishing());
    }

    @Test
    public void indexShowsStatesAndJumps() throws Exception {
        BaseTestActivity practice = chapter(start(), 0);
        choose(practice, option(wrong((Question) practice.items.get(0))));
        click(practice, R.id.exercise_activity_btnNext);
        choose(practice, option(((Question) practice.items.get(1)).answer));
        click(practice, R.id.exercise_activity_btnIndex);
        Intent request = shadowOf(practice).getNextStartedActivity();
        SubjectsIndexActivity index = open(request);

        GridView tabs = (GridView) index.findViewById(R.id.subjects_index_tab_topbar);
        // The practice index has three tabs; tab 1 is wrong answers.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("答错题", ((TextView) tabs.getAdapter().getView(1, null, tabs)).getText().toString());
        GridView cells = (GridView) index.findViewById(R.id.subjects_index_table);
        assertEquals(35, cells.getAdapter().getCount());
        // Cell backgrounds follow state: wrong, right, then unanswered.
        assertEquals(R.drawable.selector_button_index_wrong, cellBackground(cells, 0));
        assertEquals(R.drawable.selector_button_index_right, cellBackground(cells, 1));
        assertEquals(R.drawable.selector_button_index_unanswer, cellBackground(cells, 2));
        tap(tabs, 1);
        // The wrong tab holds 1 cell; the unanswered tab holds 35 - 2 = 33, starting at question
        // 3.
        assertEquals(1, cells.getAdapter().getCount());
        tap(tabs, 2);
        assertEquals(33, cells.getAdapter().getCount());
        assertEquals("3", cellText(cells, 0));

        tap(tabs, 0);
        // Tapping cell 9 on the all tab finishes the index with RESULT_OK.
        tap(cells, 9);
        assertTrue(index.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(index).getResultCode());
        // The index's result intent is handed back to the practice as the system would, and the
        // practice jumps to the tenth question.
        shadowOf(practice).receiveResult(request, Activity.RESULT_OK, shadowOf(index).getResultIntent());
        assertTrue(text(practice, R.id.subject_view_question_txt).startsWith("10/35、"));
    }

    @Test
    public void practiceFollowsTheOrderSetting() throws Exception {
        SEHelperActivity main = start();
        DriverTestDbHelper db = new DriverTestDbHelper(RuntimeEnvironment.getApplication());
        // Writing ErrorNumber 3 for ID 20 straight into the bank gives chapter 1 a single question
        // with errors, and order setting 1 puts it first.
        db.getWritableDatabase().execSQL("update Question_table set ErrorNumber = 3 where ID = 20");
        db.close();
        SettingsActivity settings = menu(main, 7);
        ((Spinner) settings.findViewById(R.id.spinner1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        BaseTestActivity practice = chapter(main, 0);
        assertEquals(20, ((Question) practice.items.get(0)).id);

        // random order: a cell of the index shows that question of the list
        settings = menu(main, 7);
        ((Spinner) settings.findViewById(R.id.spinner1)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        practice = chapter(main, 0);
        click(practice, R.id.exercise_activity_btnIndex);
        Intent request = shadowOf(practice).getNextStartedActivity();
        SubjectsIndexActivity index = open(request);
        // In random order, cell 9 still maps to the tenth place of the drawn list, so the practice
        // shows "10/35、".
        tap((GridView) index.findViewById(R.id.subjects_index_table), 9);
        shadowOf(practice).receiveResult(request, Activity.RESULT_OK, shadowOf(index).getResultIntent());
        assertTrue(text(practice, R.id.subject_view_question_txt).startsWith("10/35、"));
    }

    static String cellText(GridView cells, int position) {
        return ((TextView) cells.getAdapter().getView(position, null, cells)
                .findViewById(R.id.subjects_index_grid_itemText)).getText().toString();
    }

    static int cellBackground(GridView cells, int position) {
        View cell = cells.getAdapter().getView(position, null, cells).findViewById(R.id.subjects_index_grid_itemText);
        // The shadow reports the resource id that the cell's background drawable was created from.
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    /** DidNumber, ErrorNumber and ErrorAnswers of a question in the bank. */
    static String did(int id) {
        // Opens its own helper on the app's database to see what the app wrote, and closes both
        // the cursor and the helper before returning.
        DriverTestDbHelper db = new DriverTestDbHelper(RuntimeEnvironment.getApplication());
        Cursor c = db.getReadableDatabase().rawQuery(
                "select DidNumber, ErrorNumber, ErrorAnswers from Question_table where ID = ?",
                new String[] { String.valueOf(id) });
        c.moveToFirst();
        // getString returns null for a NULL ErrorAnswers, and concatenation prints it as "null",
        // which gives rows such as "1,0,null".
        String row = c.getInt(0) + "," + c.getInt(1) + "," + c.getString(2);
        c.close();
        db.close();
        return row;
    }
}
