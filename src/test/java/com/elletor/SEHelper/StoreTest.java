/*
 * Tests the question store against its SQLite database under Robolectric. Saves must leave the
 * in-memory counters equal to those a fresh store reads. Answer history must shed wrong letters
 * once answered right, and random draws must not repeat. The order setting must reorder practice
 * lists, and history ids must continue numbering. A later launch must keep progress while
 * restoring some deleted bank rows.
 */
package com.elletor.SEHelper;

import static com.elletor.SEHelper.AppHost.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elletor.config.AppFlags;
import com.elletor.database.DriverTestDbHelper;
import com.elletor.database.QuestionStore;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.model.Question;
import com.elletor.model.SubjectBase;
import com.elletor.model.TwoOptionSubject;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens and closes its own helper for each statement, so a test can change rows behind the
     * store and then see what a new store or a later launch makes of them.
     */
    static void sql(String statement) {
        DriverTestDbHelper helper = new DriverTestDbHelper(context());
        helper.getWritableDatabase().execSQL(statement);
        helper.close();
    }

    /**
     * Chapter stats come first, then type stats; each becomes
     * number:questions,done,answered,wrong, so two stores compare with one string equality.
     */
    static String counters(QuestionStore store) {
        StringBuilder all = new StringBuilder();
        ArrayList lists = new ArrayList(store.getChapterStats());
        lists.addAll(store.getTypeStats());
        for (Object o : lists) {
            SubjectBase s = (SubjectBase) o;
            all.append(s.number).append(':').append(s.questionCount).append(',').append(s.doneCount).append(',')
                    .append(s.answerCount).append(',').append(s.wrongCount).append(' ');
        }
        return all.toString();
    }

    @Test
    public void countersKeptBySavingMatchThoseLoaded() throws Exception {
        start();
        QuestionStore store = SEHelperActivity.getDataHelper();
        ArrayList chapter = store.getQuestionsByChapter(2);
        ArrayList answered = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Question q = (Question) chapter.get(i);
            // The first question gets its right answer and the next two a wrong one, so both the
            // answer and wrong counters move.
            q.submitAnswer(i == 0 ? q.answer : wrong(q));
            answered.add(q);
        }
        Question photoJudge = (Question) store.getQuestionsBySubject(3).get(38);
        // A question from subject 3 is answered wrong as well, so a second group of counters
        // changes in the same save.
        photoJudge.submitAnswer(wrong(photoJudge));
        answered.add(photoJudge);
        store.saveAnswers(answered);
        // The saving store is compared with a new store that only reads the database, so what it
        // updated in memory must match what it wrote.
        assertEquals(counters(new QuestionStore(context())), counters(store));

        Question again = (Question) answered.get(1);
        again.submitAnswer(again.answer);
        ArrayList second = new ArrayList();
        second.add(again);
        store.saveAnswers(second);
        assertEquals(counters(new QuestionStore(context())), counters(store));
        // Type 11 is expected to show 105 - 4 = 101 after the four questions were saved.
        assertEquals(105 - 4, store.getTypeCount(11));

        sql("update Question_table set DidNumber = 1");
        QuestionStore allDone = new QuestionStore(context());
        // With every row marked done, resetProgress runs before one more answer is saved;
        // expecting 104, one below the full 105, shows the reset cleared the marks.
        allDone.resetProgress();
        Question first = (Question) allDone.getQuestionsByChapter(1).get(0);
        first.submitAnswer(first.answer);
        second.set(0, first);
        allDone.saveAnswers(second);
        assertEquals(104, allDone.getTypeCount(11));
    }

    @Test
    public void answerHistoryKeepsWrongLettersUntilAnsweredRight() {
        // The stored answer is "A " and " A" is accepted below, so surrounding spaces do not
        // change correctness.
        Question q = new TwoOptionSubject(1, 1, "问题", "正确", "错误", null, "A ", null, 0, 0, null);
        // An empty answer leaves no attempt and no history entry.
        q.submitAnswer("");
        q.updateHistory();
        assertEquals(0, q.attemptCount);
        assertEquals(0, q.countRecords());
        q.submitAnswer("B");
        q.updateHistory();
        q.submitAnswer("C");
        q.updateHistory();
        // Wrong letters are kept in order, joined with ':'.
        assertEquals("B:C", q.historyRecord);
        assertEquals(2, q.countRecords());
        assertEquals(2, q.wrongCount);
        q.submitAnswer(" A");
        assertTrue(q.isCorrect());
        // After a right answer, each update drops the oldest wrong letter until the history is
        // null; all four non-empty updates count as attempts, while the wrong count stays 2.
        q.updateHistory();
        assertEquals("C", q.historyRecord);
        q.updateHistory();
        assertNull(q.historyRecord);
        assertEquals(4, q.attemptCount);
        assertEquals(2, q.wrongCount);
    }

    @Test
    public void randomDrawHasNoRepeatsAndFewerRowsGiveAll() throws Exception {
        start();
        QuestionStore store = SEHelperActivity.getDataHelper();
        HashSet<Integer> ids = new HashSet<Integer>();
        for (Object q : store.drawRandomQuestions(new int[] { 105 })) {
            ids.add(((Question) q).id);
        }
        assertEquals(105, ids.size());
        // Asking for more than the bank holds returns all 105 rows, starting from id 1; asking for
        // zero returns an empty list.
        ArrayList all = store.drawRandomQuestions(new int[] { 200 });
        assertEquals(105, all.size());
        assertEquals(1, ((Question) all.get(0)).id);
        assertEquals(0, store.drawRandomQuestions(new int[] { 0 }).size());
    }

    @Test
    public void orderSettingSortsPracticeLists() throws Exception {
        SEHelperActivity main = start();
        // Question 1 gets a higher done mark, and with order 0 it is expected last, at index 34 of
        // chapter 1.
        sql("update Question_table set DidNumber = 2 where ID = 1");
        QuestionStore store = SEHelperActivity.getDataHelper();
        AppFlags.questionOrder = 0;
        assertEquals(1, ((Question) store.getQuestionsByChapter(1).get(34)).id);

        AppFlags.questionOrder = 2;
        BaseTestActivity practice = chapter(main, 0);
        HashSet<String> shown = new HashSet<String>();
        // Steps through all 35 questions and strips the numbering prefix; 35 distinct texts mean
        // each was shown exactly once.
        for (int i = 0; i < 35; i++) {
            shown.add(text(practice, R.id.subject_view_question_txt).replaceFirst("^\\d+/35、", ""));
            click(practice, R.id.exercise_activity_btnNext);
        }
        assertEquals(35, shown.size());
    }

    @Test
    public void historyIdsFollowTheLargestStored() throws Exception {
        start();
        QuestionStore store = SEHelperActivity.getDataHelper();
        assertEquals(1, store.saveHistory("模拟考试", 90, 10, 0));
        assertEquals(2, store.saveHistory("模拟考试", 80, 20, 0));
        // A row inserted directly with id 7 makes a new store continue from 8. The original store,
        // after clearing, continues from its own last id 2.
        sql("insert into Exam_history_table values (7, '2026-01-01', '模拟考试', 1, 2, 3)");
        assertEquals(8, new QuestionStore(context()).saveHistory("模拟考试", 70, 30, 0));
        store.clearHistory();
        assertEquals(3, store.saveHistory("模拟考试", 60, 40, 0));
    }

    @Test
    public void laterStartKeepsTheBankAndMergesMissingNewQuestions() throws Exception {
        SEHelperActivity main = start();
        BaseTestActivity practice = chapter(main, 0);
        Question first = (Question) practice.items.get(0);
        choose(practice, option(first.answer));
        practice.onBackPressed();
        // Waits until leaving the practice has stored the first question's record, before the app
        // is exited.
        await(() -> PracticeTest.did(first.id).equals("1,0,null"));
        exit(main);
        // Rows 5 and 900 are deleted. The next launch must log no insert errors, bring back 900
        // but not 5, keep the answered record and start history ids at 1.
        sql("delete from Question_table where ID in (5, 900)");

        launch();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SQLiteDatabase")) {
            assertFalse(item.msg, item.msg.startsWith("Error inserting"));
        }
        SQLiteDatabase db = new DriverTestDbHelper(context()).getReadableDatabase();
        assertEquals(1, db.rawQuery("select * from Question_table where ID = 900", null).getCount());
        assertEquals(0, db.rawQuery("select * from Question_table where ID = 5", null).getCount());
        db.close();
        assertEquals("1,0,null", PracticeTest.did(first.id));
        assertEquals(1, SEHelperActivity.getDataHelper().saveHistory("模拟考试", 1, 0, 0));
    }
}
