/*
 * Drives the mock exam opened from main menu position 1. It draws 100 distinct questions with a
 * 45-minute countdown, does not show whether a choice was right, and scores on submit. The tests
 * cover handing in early or complete, the countdown running out, leaving with Back, and the
 * two-tab index. Each test starts from AppHost.start(), a fresh install, so exam history begins
 * empty.
 */
package com.elletor.SEHelper;

import static com.elletor.SEHelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.NumberedItem;
import com.elletor.model.Question;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @Test
    public void examDrawsHundredHidesMarksAndSavesHistoryOnLeavingResults() throws Exception {
        BaseTestActivity exam = menu(start(), 1);
        assertEquals(100, exam.items.size());
        // Collecting the ids in a set catches duplicate draws: 100 entries with 100 distinct ids
        // means no question appears twice.
        HashSet<Integer> ids = new HashSet<Integer>();
        for (Object q : exam.items) {
            ids.add(((Question) q).id);
        }
        assertEquals(100, ids.size());
        // Either text is accepted because a one-second tick may already have run by the time the
        // screen is read.
        assertTrue(text(exam, R.id.examination_deadline).matches("45:00|44:59"));

        Question first = (Question) exam.items.get(0);
        // Unlike practice, a wrong choice still moves the exam on, so currentIndex becomes 1.
        choose(exam, option(wrong(first)));
        assertEquals(1, exam.currentIndex);
        // Setting currentIndex and calling showCurrent redraws question one. This checks that the
        // choice was kept and that neither the chosen option nor the right one is coloured.
        exam.currentIndex = 0;
        exam.showCurrent();
        RadioButton chosen = (RadioButton) exam.findViewById(option(wrong(first)));
        assertTrue(chosen.isChecked());
        assertEquals(Color.BLACK, chosen.getCurrentTextColor());
        assertEquals(Color.BLACK, ((RadioButton) exam.findViewById(option(first.answer))).getCurrentTextColor());

        click(exam, R.id.exam_activity_btnSubmit);
        // With 1 of 100 answered, the prompt counts 99 undone and asks for confirmation before
        // handing in.
        assertEquals("您还有99题未做，请点击题目查看详情，强制交卷请按确定",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        IntentForResult started = shadowOf(exam).getNextStartedActivityForResult();
        Activity result = open(started.intent);
        // The screen shows total 100, right 0 and wrong 100, so unanswered questions count as
        // wrong here. The saved history row below keeps 1 error and 99 undone apart.
        assertEquals("100", text(result, R.id.test_result_tvTotal));
        assertEquals("0", text(result, R.id.test_result_tvRight));
        assertEquals("100", text(result, R.id.test_result_tvWrong));
        assertEquals("成绩：0", text(result, R.id.test_result_conclusion_textview));

        click(result, R.id.test_result_exit_btn);
        // Delivering the result back to the exam is what finishes it and writes the single history
        // row.
        shadowOf(exam).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(exam.isFinishing());
        ArrayList history = SEHelperActivity.getDataHelper().getHistory();
        assertEquals(1, history.size());
        NumberedItem row = (NumberedItem) history.get(0);
        assertEquals("模拟考试", row.detail);
        assertEquals(0, row.correctCount);
        assertEquals(1, row.errorCount);
        assertEquals(99, row.undoneCount);
    }

    @Test
    public void submitWithAllAnsweredGoesStraightToTheScore() throws Exception {
        BaseTestActivity exam = menu(start(), 1);
        // The first 10 answers are wrong and the other 90 right, which gives a score of 90. choose
        // waits past the 400 ms step to the next question, so items.get(exam.currentIndex) picks a
        // new question on each pass.
        for (int i = 0; i < 100; i++) {
            Question q = (Question) exam.items.get(exam.currentIndex);
            choose(exam, option(i < 10 ? wrong(q) : q.answer));
        }
        // With nothing left unanswered, submit opens the result screen at once, with no dialog.
        click(exam, R.id.exam_activity_btnSubmit);
        Activity result = open(shadowOf(exam).getNextStartedActivityForResult().intent);
        assertEquals("成绩：90", text(result, R.id.test_result_conclusion_textview));
        // A score of 90 is shown in green (0xFF008000).
        assertEquals(0xFF008000, ((TextView) result.findViewById(R.id.test_result_conclusion_textview)).getCurrentTextColor());
    }

    @Test
    public void countdownTurnsRedThenAsksToHandIn() throws Exception {
        BaseTestActivity exam = menu(start(), 1);
        TextView deadline = (TextView) exam.findViewById(R.id.examination_deadline);
        // After 39 of the 45 minutes, the clock reads 06:00, or 05:59 if a tick lands on the edge,
        // and the text is not red yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(39));
        assertTrue(deadline.getText().toString().matches("06:00|05:59"));
        assertNotEquals(Color.RED, deadline.getCurrentTextColor());
        // Two more minutes leave about four, and by then the text has turned red.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(Color.RED, deadline.getCurrentTextColor());
        // Five more minutes pass the 45-minute mark, so the clock stops at 00:00 and the time-up
        // dialog asks to hand in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("00:00", deadline.getText().toString());
        assertEquals("本次考试时间到，请您交卷！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the time-up dialog starts ExamResultActivity for a result.
        assertEquals(ExamResultActivity.class.getName(),
                shadowOf(exam).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void backAsksAndLeavingSavesNothing() throws Exception {
        BaseTestActivity exam = menu(start(), 1);
        choose(exam, R.id.subject_view_optionA);
        // With an answer given, Back does not leave at once; it asks first.
        exam.onBackPressed();
        assertFalse(exam.isFinishing());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(exam.isFinishing());
        // Leaving this way writes no history row.
        assertEquals(0, SEHelperActivity.getDataHelper().getHistory().size());
        // Running past 45 minutes after leaving shows that the finished exam's countdown no longer
        // raises the time-up dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(46));
        assertNotEquals("本次考试时间到，请您交卷！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void examIndexHasAllAndUnansweredTabs() throws Exception {
        BaseTestActivity exam = menu(start(), 1);
        choose(exam, R.id.subject_view_optionA);
        click(exam, R.id.exercise_activity_btnIndex);
        SubjectsIndexActivity index = next(exam);
        GridView tabs = (GridView) index.findViewById(R.id.subjects_index_tab_topbar);
        // The exam index has only two tabs, all and unanswered; practice has a third tab for wrong
        // answers.
        assertEquals(2, tabs.getAdapter().getCount());
        GridView cells = (GridView) index.findViewById(R.id.subjects_index_table);
        // An answered exam cell uses the neutral answered background rather than a right or wrong
        // one.
        assertEquals(R.drawable.selector_button_index_answered, PracticeTest.cellBackground(cells, 0));
        tap(tabs, 1);
        // The second tab holds the 99 unanswered cells.
        assertEquals(99, cells.getAdapter().getCount());
    }
}
