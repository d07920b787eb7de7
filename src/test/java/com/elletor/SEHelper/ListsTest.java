/*
 * Covers the list screens reached from the main menu: question types (position 2), collection (3),
 * wrong answers (4) and statistics (5). Practice answers reach the bank in the background after
 * Back, so tests wait on PracticeTest.did before opening a list that reads them. cell builds a
 * fresh row view from the adapter, so it reads what a row would show without scrolling or layout.
 */
package com.elletor.SEHelper;

import static com.elletor.SEHelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elletor.database.QuestionStore;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    static String cell(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void typeListShowsCountsAndOpensQuestions() throws Exception {
        SubjectTypeActivity types = menu(start(), 2);
        ListView list = types.getListView();
        // The counts overlap rather than split the bank: 64 + 41 and 8 + 97 each make 105, which
        // is the number shown as unanswered on a fresh install.
        String[] labels = { "单选题", "判断题", "注解题", "未做题", "图片题", "文字题" };
        int[] counts = { 64, 41, 18, 105, 8, 97 };
        assertEquals(6, list.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], cell(list, i, R.id.list_item_textview));
            assertEquals("共" + counts[i] + "题", cell(list, i, R.id.list_item_subtextview));
        }
        // Row 4 is the picture type; it opens its 8 questions, and the first one carries an image
        // path.
        tap(list, 4);
        BaseTestActivity practice = next(types);
        assertEquals(8, practice.items.size());
        assertNotNull(((Question) practice.items.get(0)).imagePath);
    }

    @Test
    public void collectionListsAndClears() throws Exception {
        SEHelperActivity main = start();
        BaseTestActivity practice = chapter(main, 0);
        // Collects the first question of chapter 1, then moves on and collects the second.
        click(practice, R.id.exercise_activity_btnFav);
        click(practice, R.id.exercise_activity_btnNext);
        click(practice, R.id.exercise_activity_btnFav);

        BaseTestActivity collection = menu(main, 3);
        assertEquals(2, collection.items.size());
        // In the collection list, the setting button is relabelled as a clear button.
        assertEquals("清空", text(collection, R.id.exercise_activity_btnSetting));
        click(collection, R.id.exercise_activity_btnSetting);
        assertEquals("您确定要清空所有收藏吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Clearing empties both the open list and the stored collection, and a toast reports that
        // there is no current question.
        assertEquals(0, collection.items.size());
        assertEquals("当前题目为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SEHelperActivity.getDataHelper().getCollectedQuestions().size());
    }

    @Test
    public void wrongAnswersListWithCountsAndClears() throws Exception {
        SEHelperActivity main = start();
        BaseTestActivity practice = chapter(main, 0);
        Question first = (Question) practice.items.get(0);
        choose(practice, option(wrong(first)));
        // Back stores the answer in the background; the wait is for the row "1,1," followed by the
        // chosen letter.
        practice.onBackPressed();
        await(() -> PracticeTest.did(first.id).startsWith("1,1,"));

        BaseTestActivity errors = menu(main, 4);
        assertEquals(1, errors.items.size());
        // The wrong-answer list appends the error count to the question text, here once.
        assertEquals("1/1、" + first.text + " (做错1次)", text(errors, R.id.subject_view_question_txt));
        click(errors, R.id.exercise_activity_btnSetting);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, errors.items.size());
        assertEquals(0, SEHelperActivity.getDataHelper().getWrongQuestions().size());
    }

    @Test
    public void statisticsShowPracticeAndExamAndClear() throws Exception {
        SEHelperActivity main = start();
        BaseTestActivity practice = chapter(main, 0);
        Question first = (Question) practice.items.get(0);
        Question second = (Question) practice.items.get(1);
        choose(practice, option(first.answer));
        choose(practice, option(second.answer));
        practice.onBackPressed();
        // The wait checks only the second question. "1,0,null" means one attempt, no error and no
        // stored wrong letter.
        await(() -> PracticeTest.did(second.id).equals("1,0,null"));
        QuestionStore store = SEHelperActivity.getDataHelper();
        // Saves four exam rows with scores 95, 90, 80 and 70; the wrong count is 100 minus the
        // score, and none are undone.
        for (int score : new int[] { 95, 90, 80, 70 }) {
            store.saveHistory("模拟考试", score, 100 - score, 0);
        }

        StatisticsActivity stats = menu(main, 5);
        ListView list = (ListView) stats.findViewById(R.id.statistics_listview);
        // One total row comes first, then 4 chapter rows (rows 1 to 4) and 6 question-type rows
        // (rows 5 to 10).
        assertEquals(1 + 4 + 6, list.getAdapter().getCount());
        assertEquals("总练习", cell(list, 0, R.id.statistics_listview_title));
        assertEquals("105", cell(list, 0, R.id.statistics_listview_total));
        // 2 of 105 done is about 1.9%, shown as 1%, so the percentage is cut down rather than
        // rounded.
        assertEquals("1%", cell(list, 0, R.id.statistics_listview_progress));
        // Both attempts were right, so accuracy is 100%; the low progress shows in red and the
        // full accuracy in green.
        assertEquals("100%", cell(list, 0, R.id.statistics_listview_accuracyrate));
        View total = list.getAdapter().getView(0, null, list);
        assertEquals(Color.RED, ((TextView) total.findViewById(R.id.statistics_listview_progress)).getCurrentTextColor());
        assertEquals(0xFF008000, ((TextView) total.findViewById(R.id.statistics_listview_accuracyrate)).getCurrentTextColor());
        assertEquals("第1章", cell(list, 1, R.id.statistics_listview_title));
        // Chapter 2 has no answers yet, so its progress shows "--".
        assertEquals("--", cell(list, 2, R.id.statistics_listview_progress));
        assertEquals("单选题", cell(list, 5, R.id.statistics_listview_title));

        tap(list, 1);
        // Tapping a chapter row summarises it (35 questions, 2 done, 2 attempts, 0 wrong) and
        // offers to keep practising.
        assertEquals("第1章共有35题, 已做2题；共做2次，做错0次。\n继续练习？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        Intent open = shadowOf(stats).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), open.getComponent().getClassName());
        // Chapter rows pass the chapter number as the ID extra, and type rows pass SubjectTypeID;
        // both are 1 for the first row of each group.
        assertEquals(1, open.getIntExtra("ID", 0));
        tap(list, 5);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        open = shadowOf(stats).getNextStartedActivity();
        assertEquals(SubjectTypeExerciseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("SubjectTypeID", 0));

        GridView tabs = (GridView) stats.findViewById(R.id.statistics_tab_topbar);
        tap(tabs, 1);
        list = (ListView) stats.findViewById(R.id.statistics_listview);
        // The exam tab holds the 4 saved exams plus the average row first: (95 + 90 + 80 + 70) / 4
        // = 83.75, shown as 83. Row 1 is 70, the last score saved.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("83", cell(list, 0, R.id.statistics_listview_score));
        assertEquals("70", cell(list, 1, R.id.statistics_listview_score));
        // The last three scores give (70 + 80 + 90) / 3 = 80, and both averages fall under the
        // pass line of 90.
        assertEquals("平均得分83分，未达到及格分90分，请继续努力！最近3次平均得分80分，未达到及格分90分，一定要多努力哦！",
                text(stats, R.id.statistics_conclusion_editview));

        tap(tabs, 0);
        // Clearing from the practice tab resets the bank counts and also deletes the exam history.
        click(stats, R.id.statistics_btnClearHistoryData);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        list = (ListView) stats.findViewById(R.id.statistics_listview);
        assertEquals("--", cell(list, 0, R.id.statistics_listview_progress));
        // Row 8, the unanswered type, counts all 105 again.
        assertEquals("未做题", cell(list, 8, R.id.statistics_listview_title));
        assertEquals("105", cell(list, 8, R.id.statistics_listview_total));
        assertEquals(0, store.getHistory().size());
    }
}
