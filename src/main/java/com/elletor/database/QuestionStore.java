/*
 * Keeps quiz questions, chapters, exam history and a collection of saved questions in an SQLite
 * database reached through DriverTestDbHelper, and holds per-chapter and per-category counters in
 * memory. The constructor seeds the next history id from the largest stored HistoryID, then
 * loadStats builds the counters from Question_table. saveAnswers writes each question's new counts
 * back to the table and adjusts the same counters through updateStats, so they follow the table
 * without a reload. Each method that touches the database opens its own handle and closes it
 * before returning. Query results become FourOptionSubject or TwoOptionSubject objects through
 * readOneQuestion, chosen by SubjectType.
 */
package com.elletor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elletor.config.AppFlags;
import com.elletor.model.ChapterSubject;
import com.elletor.model.FourOptionSubject;
import com.elletor.model.NumberedItem;
import com.elletor.model.Question;
import com.elletor.model.QuestionTypeSubject;
import com.elletor.model.TwoOptionSubject;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Random;

public class QuestionStore {

    /**
     * Used only to build DriverTestDbHelper instances; close() sets it to null.
     */
    private Context          context;
    /**
     * HistoryID the next saveHistory insert will use: one above the largest stored id, or 1 when
     * the history table is empty; resetProgress sets it back to 1.
     */
    private int              nextHistoryId;
    /**
     * Number of rows in Question_table counted by loadStats; resetProgress uses it to refill the
     * undone counter.
     */
    private int              questionCount;
    /**
     * ChapterSubject entries in Chapter_table row order, matched to questions by their number
     * field.
     */
    private ArrayList        chapterStats;
    /**
     * QuestionTypeSubject entries kept in ascending order of number by addTypeStats.
     */
    private ArrayList        typeStats;
    /**
     * This field and the five below point at entries inside typeStats (1, 3, 10, 11, 21, 22) and
     * are set only by addTypeStats; each stays null until an entry with its number has been
     * created.
     */
    private QuestionTypeSubject      choiceStats;
    private QuestionTypeSubject      judgeStats;
    private QuestionTypeSubject      detailStats;
    private QuestionTypeSubject      zeroDidStats;
    private QuestionTypeSubject      photoStats;
    private QuestionTypeSubject      noPhotoStats;

    // the last two entries leave the order unspecified
    private final String[] orderByClauses = { "DidNumber ASC", "ErrorNumber DESC", null, null };
    /**
     * Only the columns loadStats reads, so the statistics scan skips question and option text.
     */
    private final String[] partialColumns = { "PhotoFile", "DidNumber",
            "ErrorNumber", "ChapterID", "SubjectType", "Detail" };
    /**
     * Every column readOneQuestion reads by name; a query whose rows go to readOneQuestion must
     * select all of them.
     */
    private final String[] questionColumns = { "ID", "Question", "OptionA",
            "OptionB", "OptionC", "OptionD", "PhotoFile", "CorrectAnswer",
            "Detail", "ChapterID", "SubjectType", "DidNumber", "ErrorNumber",
            "ErrorAnswers" };
    private final String[] chapterColumns = { "ID", "Name" };
    /**
     * Column order matches the fields getHistory hands to NumberedItem.
     */
    private final String[] historyColumns = { "HistoryID", "HistoryDate",
            "HistoryDetail", "CorrectNum", "ErrorNum", "UndidNum" };

    /**
     * History is read before loadStats because the id scan needs only the database, while
     * loadStats fills the counters the rest of the class updates.
     */
    public QuestionStore(Context context) {
        this.context = context;
        this.nextHistoryId = 0;

        ArrayList history = getHistory();
        int historyId = 0;
        // Takes the largest id regardless of row order; ids 5, 3, 2 leave 5, then the increment
        // below gives 6, and an empty table gives 0 + 1 = 1.
        for (int i = 0; i < history.size(); i++) {
            historyId = ((NumberedItem)history.get(i)).number;
            if (this.nextHistoryId >= historyId) //当前的是最大的
            {
                continue;
            }

            this.nextHistoryId = historyId;
        }

        this.nextHistoryId++; //nextHistoryID是最大的已有试卷ID＋1

        // stats相关项
        loadStats();
    }

    /**
     * Reads the row the cursor is already on; callers must position it first. SubjectType 1 builds
     * a four-option question, 3 a two-option one that ignores OptionC and OptionD, and any other
     * value returns null.
     */
    private Question readOneQuestion(Cursor cursor)
    {
        if( cursor == null)
        {
            return null;
        }

        Question question = null;
        int type = cursor.getInt(cursor.getColumnIndex("SubjectType"));
        switch(type)
        {
            case 1:
            {
                question = new FourOptionSubject( 
                            cursor.getInt(cursor.getColumnIndex("ID")),
                            cursor.getInt(cursor.getColumnIndex("ChapterID")),
			        		cursor.getString(cursor.getColumnIndex("Question")),
			        		cursor.getString(cursor.getColumnIndex("OptionA")),
			        		cursor.getString(cursor.getColumnIndex("OptionB")),
			        		cursor.getString(cursor.getColumnIndex("OptionC")),
                            cursor.getString(cursor.getColumnIndex("OptionD")),
			        		cursor.getString(cursor.getColumnIndex("PhotoFile")),
			        		cursor.getString(cursor.getColumnIndex("CorrectAnswer")),
			        		cursor.getString(cursor.getColumnIndex("Detail")),
			        		cursor.getInt(cursor.getColumnIndex("DidNumber")),
			        		cursor.getInt(cursor.getColumnIndex("ErrorNumber")),
                            cursor.getString(cursor.getColumnIndex("ErrorAnswers")));

                break;
            }

            case 3:
            {
                // Same column mapping as the four-option case minus OptionC and OptionD.
                question = new TwoOptionSubject( cursor.getInt(cursor.getColumnIndex("ID")),
                                                 cursor.getInt(cursor.getColumnIndex("ChapterID")),
                                                 cursor.getString(cursor.getColumnIndex("Question")),
                                                 cursor.getString(cursor.getColumnIndex("OptionA")),
                                                 cursor.getString(cursor.getColumnIndex("OptionB")),
                                                 cursor.getString(cursor.getColumnIndex("PhotoFile")),
                                                 cursor.getString(cursor.getColumnIndex("CorrectAnswer")),
                                                 cursor.getString(cursor.getColumnIndex("Detail")),
                                                 cursor.getInt(cursor.getColumnIndex("DidNumber")),
                                                 cursor.getInt(cursor.getColumnIndex("ErrorNumber")),
                                                 cursor.getString(cursor.getColumnIndex("ErrorAnswers")));
                break;
            }
        }

        return question;
    }


    /**
     * Must run after the question's counts are updated (saveAnswers calls updateHistory() first),
     * because attemptCount == 1 is read as "answered for the first time".
     */
    private void updateStats(Question qsn) {
        // A question that was not answered changes no counter, not even the undone count.
        if (!qsn.isAnswered()) return;

        // update related CHAPTER
        for(int i = 0; i < this.chapterStats.size(); i++){
            // A question whose chapter matches no loaded chapter leaves chapter counters untouched.
            if( ((ChapterSubject)this.chapterStats.get(i)).number ==  qsn.chapterId){ //find

                ChapterSubject chapter = ((ChapterSubject)this.chapterStats.get(i));
                // These match the sums built in loadStats.
                ++chapter.answerCount;
                if (!qsn.isCorrect()) ++chapter.wrongCount;

                if (qsn.attemptCount == 1) ++chapter.doneCount;

                break;
            }
        }

        // update related TYPE
        QuestionTypeSubject typeStats;
        // Any question that is not a FourOptionSubject is counted under type 3.
        if( qsn instanceof FourOptionSubject ) {
            typeStats = choiceStats;
        }
        else {
            typeStats = judgeStats;
        }
        ++typeStats.answerCount;
        if (!qsn.isCorrect()) ++typeStats.wrongCount;

        if (qsn.attemptCount == 1) ++typeStats.doneCount;

        //update related PHOTO TYPE
        if (qsn.imagePath == null || qsn.imagePath.trim().length() <= 0) { //no photo
            typeStats = noPhotoStats;
        } else {
            typeStats = photoStats;
        }
        ++typeStats.answerCount;
        if (!qsn.isCorrect()) ++typeStats.wrongCount;
        if (qsn.attemptCount == 1) ++typeStats.doneCount;

        //update related DETAIL TYPE
        if (qsn.explanation == null || qsn.explanation.trim().length() <= 0) {
        } else {
            typeStats = detailStats;
            ++typeStats.answerCount;
            if (!qsn.isCorrect()) ++typeStats.wrongCount;
            if (qsn.attemptCount == 1) ++typeStats.doneCount;
        }

        //update related undone TYPE
        if (qsn.attemptCount == 1) {
            --zeroDidStats.questionCount;
        }
    }

    /**
     * Inserts after every entry whose number is less than or equal to qt.number, keeping the list
     * sorted. For numbers [1, 3, 11] and a new 10, the loop passes 1 and 3 and stops at 11 with ix
     * = 2, giving [1, 3, 10, 11]; with no larger entry it appends.
     */
    private void addTypeStats(QuestionTypeSubject qt) {

        int ix = this.typeStats.size();
        for (int i = 0; i < this.typeStats.size(); i++) {
            if ( ((QuestionTypeSubject)this.typeStats.get(i)).number <= qt.number) continue;

            ix = i;
            break;
        }

        // 10: with detail, 11: undone, 21: with photo, 22: without photo, 1 and 3: subject types
        if (qt.number == 10) {
            this.detailStats = qt;
        } else if (qt.number == 11) {
            this.zeroDidStats = qt;
        } else if (qt.number == 21) {
            this.photoStats = qt;
        } else if(qt.number == 22) {
            this.noPhotoStats = qt;
        } else if (qt.number == 1) {
            this.choiceStats = qt;
        } else if (qt.number == 3) {
            this.judgeStats = qt;
        }

        // Numbers other than the six above are only added to the list and get no shortcut field.
        this.typeStats.add(ix,qt);
    }

    /**
     * Per entry: questionCount = number of questions, answerCount = sum of DidNumber, doneCount =
     * questions with DidNumber > 0, wrongCount = sum of ErrorNumber. Two questions with DidNumber
     * 2 and 0 and ErrorNumber 1 and 0 give 2 questions, 2 answers, 1 done and 1 wrong.
     */
    private void loadStats() {
        // The count and both lists are rebuilt from scratch so calling this again does not double
        // the totals.
        this.questionCount = 0;

        // Chapters load first so each question row below can find its chapter entry.
        this.chapterStats = loadChapters();

        this.typeStats = new ArrayList();

        SQLiteDatabase db = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor = db.query("Question_table", this.partialColumns, null, null, null, null, null);
        if (cursor != null) {
            while( cursor.moveToNext()){
                ++this.questionCount;

                String detail =  cursor.getString(cursor.getColumnIndex("Detail"));
                String image =  cursor.getString(cursor.getColumnIndex("PhotoFile"));
                int didNumber = cursor.getInt(cursor.getColumnIndex("DidNumber"));
                int errorNumber = cursor.getInt(cursor.getColumnIndex("ErrorNumber"));
                int chapterID = cursor.getInt(cursor.getColumnIndex("ChapterID"));
                int subjectType = cursor.getInt(cursor.getColumnIndex("SubjectType"));

                // chapter
                ChapterSubject chapterStage = null;
                // Linear search by chapter id; a row whose ChapterID matches no chapter adds
                // nothing to chapter counters but still counts in the type entries.
                for(int i = 0; i < this.chapterStats.size(); i++){
                    if( ((ChapterSubject)this.chapterStats.get(i)).number == chapterID){
                        chapterStage = (ChapterSubject)this.chapterStats.get(i);

                        break;
                    }
                }

                if( chapterStage != null)
                {
                    ++chapterStage.questionCount;
                    if (didNumber > 0) { //did
                        chapterStage.answerCount += didNumber;
                        ++chapterStage.doneCount;
                    }
                    chapterStage.wrongCount += errorNumber;
                }

                // type
                QuestionTypeSubject typeStats = null;
                // One entry per distinct SubjectType, created when the first question of that type
                // is seen.
                for(int i = 0; i < this.typeStats.size(); i++){
                    if( ((QuestionTypeSubject)this.typeStats.get(i)).number == subjectType){
                        typeStats = (QuestionTypeSubject)this.typeStats.get(i);

                        break;
                    }
                }

                if( typeStats == null ) {
                    typeStats = new QuestionTypeSubject(subjectType);

                    addTypeStats(typeStats);
                }
                ++typeStats.questionCount;
                if (didNumber > 0) { // did
                    typeStats.answerCount += didNumber;
                    ++typeStats.doneCount;
                }
                typeStats.wrongCount += errorNumber;

                // detail
                boolean isDetail = false;
                // Null or blank Detail text leaves the question out of entry 10.
                if ( detail != null && detail.trim().length() != 0) {
                    isDetail = true;
                }
                if ( isDetail) {
                    typeStats = null;

                    for(int i = 0; i < this.typeStats.size(); i++){
                        if( ((QuestionTypeSubject)this.typeStats.get(i)).number == 10)
                        {
                            typeStats = (QuestionTypeSubject)this.typeStats.get(i);

                            break;
                        }
                    }

                    if( typeStats == null ) {
                        typeStats = new QuestionTypeSubject(10);
                        addTypeStats(typeStats);
                    }
                    ++typeStats.questionCount;
                    if (didNumber > 0) { // did
                        typeStats.answerCount += didNumber;
                        ++typeStats.doneCount;
                    }
                    typeStats.wrongCount += errorNumber;
                }

                //photo
                boolean withImage = false;
                if ( image != null && image.trim().length() != 0) {
                    withImage = true;
                }
                // Every question lands in exactly one of 21 (with photo) or 22 (without photo).
                int photoType = (withImage) ? 21 : 22;
                typeStats = null;

                for(int i = 0; i < this.typeStats.size(); i++){
                    if( ((QuestionTypeSubject)this.typeStats.get(i)).number == photoType)
                    {
                        typeStats = (QuestionTypeSubject)this.typeStats.get(i);

                        break;
                    }
                }
                if( typeStats == null ) {
                    typeStats = new QuestionTypeSubject(photoType);
                    addTypeStats(typeStats);
                }

                ++typeStats.questionCount;
                if (didNumber > 0) {
                    typeStats.answerCount += didNumber;
                    ++typeStats.doneCount;
                }
                typeStats.wrongCount += errorNumber;

                //undone
                if ( didNumber != 0) {
                    continue;
                }

                typeStats = null;
                for(int i = 0; i < this.typeStats.size(); i++){
                    if( ((QuestionTypeSubject)this.typeStats.get(i)).number == 11)
                    {
                        typeStats = (QuestionTypeSubject)this.typeStats.get(i);

                        break;
                    }
                }

                if( typeStats == null ) {
                    typeStats = new QuestionTypeSubject(11);
                    addTypeStats(typeStats);
                }
                ++typeStats.questionCount;
            }

            // Closed only when the query returned a cursor; the database handle is closed either
            // way below.
            cursor.close();
        }

        db.close();
    }

    /**
     * Returns a fresh list with zeroed counters for every chapter row; loadStats then adds the
     * question totals.
     */
    private ArrayList loadChapters() {
        ArrayList chapterStats = new ArrayList();

        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor  = theDB.query("Chapter_table", this.chapterColumns, null, null, null, null, null);
        if( cursor != null)
        {
            while( cursor.moveToNext() )
            {
                int number = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                chapterStats.add(new ChapterSubject(number, name));
            }

            cursor.close();
        }

        theDB.close();
        return chapterStats;
    }

    /**
     * Inserts one exam record under nextHistoryId and returns that id, or -1 when the insert
     * fails, advancing the counter only on success so a failed insert does not skip an id.
     */
    public int saveHistory( String detail, int correctNum, int errorNum, int undoNum) {
        int retVal = -1;
        ContentValues kv = new ContentValues();
        java.util.Date now = new java.util.Date(System.currentTimeMillis());
        // java.sql.Date.toString gives the yyyy-mm-dd form, so the stored HistoryDate drops the
        // time of day.
        Date sqlDate = new Date( now.getTime() );

        kv.put("HistoryID", Integer.valueOf(this.nextHistoryId));
        kv.put("HistoryDate",sqlDate.toString());
        kv.put("HistoryDetail", detail);
        kv.put("CorrectNum",Integer.valueOf(correctNum));
        kv.put("ErrorNum",Integer.valueOf(errorNum));
        kv.put("UndidNum",Integer.valueOf(undoNum));

        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();

        if( db.insert("Exam_history_table", null, kv) != -1)
        {
            retVal = this.nextHistoryId;
            this.nextHistoryId++;
        }

        db.close();
        return retVal;
    }

    /**
     * Returns the list this store keeps updating, so callers see later changes from saveAnswers
     * and resetProgress.
     */
    public ArrayList getChapterStats() {
        return this.chapterStats;
    }

    /**
     * The SubjectType filter is built from the int argument; the ORDER BY comes from
     * orderByClauses, so AppFlags.questionOrder must be 0 to 3, where 2 and 3 give no ordering.
     */
    public ArrayList getQuestionsBySubject(int subjectId) {
        ArrayList rows = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor = theDB.query("Question_table", this.questionColumns, "SubjectType = " + subjectId, null, null, null, this.orderByClauses[AppFlags.questionOrder]);
        if( cursor != null)
        {
            while( cursor.moveToNext())
            {
                rows.add(readOneQuestion(cursor));
            }

            cursor.close();
        }

        theDB.close();

        return rows;

    }

    /**
     * True selects rows where PhotoFile is not SQL NULL, false rows where it is; unlike the 21/22
     * counters, an empty-string path still counts as having a photo here.
     */
    public ArrayList getQuestionsByPhoto(boolean isWithPhoto) {
        ArrayList rows = new ArrayList();
        String nullCheck = (isWithPhoto) ? " not null" : " is null";
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor = theDB.query("Question_table", this.questionColumns, "PhotoFile" + nullCheck, null, null, null, this.orderByClauses[AppFlags.questionOrder]);
        if( cursor != null)
        {
            while( cursor.moveToNext())
            {
                rows.add(readOneQuestion(cursor));
            }

            cursor.close();
        }

        theDB.close();

        return  rows;
    }

    /**
     * Only qsnDefinition[0], the wanted count, is read. With fewer questions in the table than
     * wanted, all are returned in table order; otherwise wanted distinct rows are picked at random
     * positions, and the result is in draw order.
     */
    public ArrayList drawRandomQuestions( int[] qsnDefinition )
    {
        ArrayList qsns = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getWritableDatabase();
        Cursor cursor = theDB.query("Question_table", this.questionColumns, null, null, null, null, null);
        if( cursor != null)
        {
            int wanted = qsnDefinition[0];             //试题总数，由用户定义
            int limit = cursor.getCount();     //数据库中已有试题总数
            // A wanted count equal to the row count takes the random branch and returns every
            // question in shuffled order.
            if (limit < wanted) {              //没有定义那么多试
                while( cursor.moveToNext())
                {
                    qsns.add(readOneQuestion(cursor));
                }

            } else {
                boolean[] drawn = new boolean[limit];
                for(int i = 0; i < limit; i++) {
                    drawn[i] = false;
                }

                Random random = new Random(); //随机数发生器
                for(int i = 0; i < wanted; i++) {
                    int ix;
                    // Redraws until it hits a position not yet taken; with limit 5 and wanted 3,
                    // draws 2, 2, 4, 0 yield positions 2, 4 and 0.
                    do {
                        ix = random.nextInt(limit);
                    } while(drawn[ix]);

                    drawn[ix] = true;
                    // Moving to the chosen position is what lets readOneQuestion read that row.
                    cursor.moveToPosition(ix);
                    qsns.add(readOneQuestion( cursor) );
                }
            }

            cursor.close();
        }

        theDB.close();
        return qsns;
    }

    //answered
    public boolean saveAnswers(ArrayList qsns) {
        // Writes every question in the list through one handle and always returns true. A null
        // historyRecord stores NULL in ErrorAnswers, which removes that question from
        // getWrongQuestions.
        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();
        for (int i = 0; i < qsns.size(); i++) {
            Question qsn = (Question)qsns.get(i);

            // updateHistory() must run before updateStats and the UPDATE, which both read the new
            // attemptCount and wrongCount.
            qsn.updateHistory();
            // Stats are updated per question before its row is written, so they reflect each
            // question in the list even though nothing is reloaded.
            updateStats(qsn);
            String histRecord;
            Object[] bindArgs;
            if ( qsn.historyRecord == null ) {
                histRecord = ", ErrorAnswers = null";
                bindArgs = new Object[0];
            } else {
                histRecord = ", ErrorAnswers = ?";
                bindArgs = new Object[] { qsn.historyRecord };
            }

            // ErrorAnswers goes through a bind argument, and the counts are ints concatenated into
            // the SQL.
            db.execSQL("update Question_table set DidNumber = " + qsn.attemptCount + ", ErrorNumber = " + qsn.wrongCount + histRecord + " WHERE ID = " + qsn.id, bindArgs);
        }

        db.close();
        return true;
    }

    /**
     * Number of questions in the chapter with this id, or 0 when no chapter matches.
     */
    public int getChapterCount(int number) {
        int nOfChapter = 0;
        for(int i = 0; i < this.chapterStats.size(); i++){
            if( ((ChapterSubject)this.chapterStats.get(i)).number ==  number){
                nOfChapter = ((ChapterSubject)this.chapterStats.get(i)).questionCount;
                break;
            }
        }

        return nOfChapter;
    }

    /**
     * Returns the live sorted list, including the 10, 11, 21 and 22 entries next to the subject
     * types.
     */
    public ArrayList getTypeStats() {
        return this.typeStats;
    }

    /**
     * Looks up any entry by number, such as a subject type or 10, 11, 21 or 22; returns 0 when
     * none exists.
     */
    public int getTypeCount(int typeID) {
        int nOfType = 0;
        for(int i = 0; i < this.typeStats.size(); i++){
            if( ((QuestionTypeSubject)this.typeStats.get(i)).number ==  typeID){
                nOfType = ((QuestionTypeSubject)this.typeStats.get(i)).questionCount;
                break;
            }
        }

        return nOfType;
    }

    /**
     * Deletes every collected entry at once.
     */
    public void clearCollection() {
        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();
        db.delete("Collection_table",null,null);

        db.close();
    }

    /**
     * Filters on ChapterID and orders by the same orderByClauses entry as the other list queries.
     */
    public ArrayList getQuestionsByChapter(int chapterId) {
        ArrayList qsns = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getWritableDatabase();
        Cursor cursor = theDB.query("Question_table", this.questionColumns, "ChapterID = " + chapterId, null, null, null, this.orderByClauses[AppFlags.questionOrder]);

        if( cursor != null)
        {
            while( cursor.moveToNext() ) {
                qsns.add(readOneQuestion(cursor));
            }

            cursor.close();
        }

        theDB.close();
        return qsns;
    }



    /**
     * Empties ErrorAnswers on every question, so getWrongQuestions returns nothing, and deletes
     * all history rows; DidNumber, ErrorNumber, the counters and nextHistoryId are left as they
     * are.
     */
    public void clearHistory() {

        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();
        db.execSQL("update Question_table set ErrorAnswers = null");
        db.delete("Exam_history_table",null,null);

        db.close();
    }

    /**
     * Question counts are kept, but the undone entry (11), added if all were done at load,
     * then counts every question.
     * Done, wrong and first-done counters are zeroed, matching DidNumber and ErrorNumber being
     * set to 0 below.
     */
    public void resetProgress() {
        // Matches the history table being emptied below, so the next saveHistory uses id 1.
        this.nextHistoryId = 1;

        for(int i = 0; i < this.chapterStats.size(); i++){
            ChapterSubject chapter = (ChapterSubject)this.chapterStats.get(i);
            chapter.answerCount = 0;
            chapter.wrongCount = 0;
            chapter.doneCount = 0;
        }

        for(int i = 0; i < this.typeStats.size(); i++){
            QuestionTypeSubject qt = (QuestionTypeSubject)this.typeStats.get(i);
            qt.answerCount = 0;
            qt.wrongCount = 0;
            qt.doneCount = 0;
        }
        if (this.zeroDidStats == null) addTypeStats(new QuestionTypeSubject(11));
        this.zeroDidStats.questionCount = this.questionCount;

        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();
        // ErrorAnswers is not touched, so getWrongQuestions still returns questions answered
        // wrongly before the reset.
        db.execSQL("update Question_table set DidNumber = 0, ErrorNumber = 0");
        db.delete("Exam_history_table",null,null);

        db.close();
    }

    //returns collected flag
    public boolean isCollected( int qsnID)
    {
        // Returns true if at least one collection row carries this id; the WHERE clause already
        // filters, and duplicate rows change nothing.
        boolean retVal = false;
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor  = theDB.query("Collection_table", new String[] { "QuestionID"}, "QuestionID = " + qsnID, null, null, null, null);

        if( cursor != null)
        {
            while( cursor.moveToNext() )
            {
                if( cursor.getInt(cursor.getColumnIndex("QuestionID")) == qsnID){
                    retVal = true;
                    break;
                }
            }

            cursor.close();
        }

        theDB.close();
        return retVal;
    }

    //has explanation
    public ArrayList getQuestionsWithDetail() {
        // Filters on SQL NULL only, so a row whose Detail is an empty string is returned here
        // although loadStats leaves it out of entry 10.
        ArrayList qsns = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor = theDB.query("Question_table", this.questionColumns, "Detail not null", null, null, null, this.orderByClauses[AppFlags.questionOrder]);
        if( cursor != null)
        {
            while( cursor.moveToNext())
            {
                qsns.add(readOneQuestion(cursor));
            }

            cursor.close();
        }

        theDB.close();
        return qsns;
    }

    /**
     * Inserts without checking for an existing row, so adding the same id twice stores two rows.
     */
    public void addCollection(int qsnID) {
        ContentValues kv = new ContentValues();
        kv.put("QuestionID",qsnID);

        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();
        db.insert("Collection_table",null,kv);

        db.close();
    }

    /**
     * Selects the same rows loadStats counts in entry 11, those with DidNumber 0.
     */
    public ArrayList getUndoneQuestions() {
        ArrayList rows = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        // No ORDER BY, so AppFlags.questionOrder has no effect on this list.
        Cursor cursor = theDB.query("Question_table", this.questionColumns, "DidNumber == 0", null, null, null, null);

        if( cursor != null)
        {
            while( cursor.moveToNext() )
            {
                rows.add(readOneQuestion( cursor));
            }

            cursor.close();
        }

        theDB.close();

        return rows;
    }

    /**
     * The id goes in as a bind argument, and every row with that QuestionID is removed, duplicates
     * included.
     */
    public void removeCollection(int qsnID) {
        SQLiteDatabase db = new DriverTestDbHelper(this.context).getWritableDatabase();
        String[] where = { String.valueOf(qsnID) };
        db.delete("Collection_table","QuestionID=?", where);

        db.close();
    }

    /**
     * Newest first by HistoryID; each NumberedItem's number is the HistoryID the constructor scans
     * for the largest value.
     */
    public ArrayList getHistory() {
        ArrayList attemptStats = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        Cursor cursor = theDB.query("Exam_history_table", this.historyColumns, null, null, null, null, "HistoryID DESC");

        if( cursor != null)
        {
            while( cursor.moveToNext() )
            {
                int number = cursor.getInt(cursor.getColumnIndex("HistoryID"));
                String date = cursor.getString(cursor.getColumnIndex("HistoryDate"));
                String detail = cursor.getString(cursor.getColumnIndex("HistoryDetail"));
                int correctNum = cursor.getInt(cursor.getColumnIndex("CorrectNum"));
                int errorNum = cursor.getInt(cursor.getColumnIndex("ErrorNum"));
                int undoNum = cursor.getInt(cursor.getColumnIndex("UndidNum"));

                attemptStats.add(new NumberedItem(number, date, detail, correctNum, errorNum, undoNum));
            }

            cursor.close();
        }

        theDB.close();

        return attemptStats;
    }

    /**
     * Joins collection rows to their questions, so a question collected twice appears twice; the
     * order is always by DidNumber, independent of AppFlags.questionOrder.
     */
    public ArrayList getCollectedQuestions() {
        ArrayList rows = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        // Selects all fourteen columns readOneQuestion reads, in the same order as
        // questionColumns.
        Cursor cursor = theDB.rawQuery("SELECT Question_table.[ID], Question_table.[Question], Question_table.[OptionA], Question_table.[OptionB], Question_table.[OptionC], Question_table.[OptionD],"
                                       + " Question_table.[PhotoFile], Question_table.[CorrectAnswer], Question_table.[Detail], Question_table.[ChapterID], Question_table.[SubjectType],"
                                       + " Question_table.[DidNumber], Question_table.[ErrorNumber], Question_table.[ErrorAnswers]"
                                       + " FROM Question_table, Collection_table"
                                       + " WHERE Collection_table.[QuestionID]=Question_table.[ID]"
                                       + "ORDER BY Question_table.[DidNumber] ASC", null);
        if( cursor != null)
        {
            while( cursor.moveToNext())
            {
                rows.add(readOneQuestion( cursor));
            }

            cursor.close();
        }

        theDB.close();

        return rows;
    }

    /**
     * ErrorAnswers is set by saveAnswers and cleared for every row by clearHistory.
     */
    public ArrayList getWrongQuestions() {
        ArrayList qsns = new ArrayList();
        SQLiteDatabase theDB = new DriverTestDbHelper(this.context).getReadableDatabase();
        // Always ordered by DidNumber, independent of AppFlags.questionOrder.
        Cursor cursor = theDB.query("Question_table", this.questionColumns, "ErrorAnswers not null", null, null, null, "DidNumber ASC");
        if( cursor != null)
        {
            while( cursor.moveToNext() )
            {
                qsns.add(readOneQuestion(cursor));
            }

            cursor.close();
        }

        theDB.close();
        return qsns;
    }

    /**
     * No database handle is held, so only the context and the two stat lists are released; lists
     * handed out earlier by getChapterStats and getTypeStats are the same objects and become empty
     * too.
     */
    public void close() {
        this.context = null;
        this.chapterStats.clear();
        this.typeStats.clear();
    }
}
