/*
 * Runs a timed mock exam over questions from drawRandomQuestions, with a countdown shown as
 * minutes and seconds. confirmSubmit warns when some questions have no record and otherwise calls
 * saveRecords directly. saveRecords stops the timer, stores the questions on the application
 * object and opens ExamResultActivity. finish writes a history entry whenever at least one record
 * exists. The back key only opens a confirmation dialog. The countdown field is created in
 * onCreate, and both saveRecords and finish cancel it.
 */
package com.elletor.SEHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.elletor.config.AppFlags;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Question;

import java.sql.Time;
import java.util.TimeZone;

public class ExaminationActivity extends BaseTestActivity{
    /**
     * Offers a single confirm button, handled by ExaminationSubmitListener.
     */
    final void showTimeUpDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.exit_confirm);
        dialog.setIcon(R.drawable.ic_launcher);
        dialog.setMessage("本次考试时间到，请您交卷！");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",new ExaminationSubmitListener(this));
        dialog.show();
    }
    final void confirmSubmit() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.exit_confirm);
        dialog.setIcon(R.drawable.ic_launcher);
        // The unanswered count is items minus records: 100 questions with 93 records leave 7.
        int noRecordCount = items.size() - records.size();
        if(noRecordCount>0){
        	dialog.setMessage("您还有"+noRecordCount+"题未做，请点击题目查看详情，强制交卷请按确定");
        	dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",new ExaminationConfirmListener(this));
        	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",new ExaminationDismissListener(this));
        	dialog.show();
        }else{
        	// With nothing unanswered, the exam is submitted without a dialog.
        	saveRecords();
        }
        }
    

    @Override
    protected void loadItems() {
        items = SEHelperActivity.getDataHelper().drawRandomQuestions(new int[]{100});
    }

    @Override
    protected String getScreenTitle() {
        return getResources().getString(R.string.do_by_exam);
    }

    @Override
    protected int getIndexMode() {
        return 1;
    }

    @Override
    protected void saveRecords() {
        // The timer is cancelled first so it stops before the results screen starts.
        countdown.cancel();
        super.saveRecords();
        ((SehApplication) getApplication()).setItems(items);
        // setItems comes before this launch because ExamBrowseActivity and ExamRedoErrorActivity,
        // reached from the results screen, read the question list from the application object.
        startActivityForResult(new Intent(this, ExamResultActivity.class),2002);
    }

    TextView countdownView;
    /**
     * Initial countdown length in milliseconds, set once in onCreate and passed to the timer.
     */
    private long remainingMillis;
    /**
     * Created in onCreate; saveRecords and finish call cancel on it, so both rely on onCreate
     * having run.
     */
    private CountDownTimer countdown;

    @Override
    protected boolean isAutoAdvance() {
        // Auto-advance needs AppFlags.autoNextPage and an answered current question.
        return AppFlags.autoNextPage && currentView != null && currentView.isAnswered();
    }

    @Override
    public void finish() {
        // Stopped on every finish so the countdown does not keep running after the screen closes.
        countdown.cancel();
        // No history entry is written when nothing was recorded. For example, 100 items and 60
        // records with 50 correct save 50 right, 10 wrong and 40 unanswered.
        if (records.size() > 0) {

            int noRecordCount = items.size() - records.size();

            int correctCount = 0;
            for (int i = 0; i < records.size(); i++) {
                Question record = (Question) records.get(i);
                if (record.isCorrect()) {
                    correctCount++;
                }
            }

            int wrongCount = records.size() - correctCount;

            SEHelperActivity.getDataHelper().saveHistory(getHistoryDetail(),
                    correctCount, wrongCount, noRecordCount);
        }

        super.finish();
    }

    @Override
    public boolean isAnswerShown() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examination_activity;
    }

    /**
     * Label saved with each history entry by finish; it is protected and not final, so subclasses
     * can change it.
     */
    protected String getHistoryDetail() {
        return "模拟考试";
    }

    /**
     * super is not called, so back does not close the screen by itself; only the confirmation
     * dialog is shown.
     */
    @Override
    public void onBackPressed() {
    	 AlertDialog dialog = new AlertDialog.Builder(this).create();
         dialog.setTitle(R.string.exit_confirm);
         dialog.setIcon(R.drawable.ic_launcher);
         dialog.setMessage("您确定返回，退出模拟考试页面吗？（本次答题记录将不被保存）");
         dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",new ExaminationExitListener(this));
         dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",new ExaminationCloseDialogListener(this));
         dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	Button btnSubmit = (Button)findViewById(R.id.exam_activity_btnSubmit);
        btnSubmit.setOnClickListener(new ExaminationClickListener(this));

        // 45 minutes
        remainingMillis = 2700000L;
        countdownView = (TextView) findViewById(R.id.examination_deadline);
        // Shows the starting time at once instead of waiting for the first tick.
        showRemaining(remainingMillis);

        // Ticks every 1000 ms; start() returns the timer itself, which is kept so it can be
        // cancelled.
        countdown = new ExaminationCountDownTimer(this, remainingMillis, 1000L).start();
    }

    void showRemaining(long ms) {
        // java.sql.Time.toString gives HH:mm:ss in the default time zone, so the zone's offset is
        // taken off first. The hour part is dropped when the string has 8 characters, so
        // 2 700 000 ms shows as 45:00.
        Time time = new Time(ms - TimeZone.getDefault().getOffset(ms));
        String s = time.toString();
        if (s.length() == 8) {
            // For example, 2 699 000 ms gives "00:44:59", which is trimmed to "44:59".
            s = s.substring(3);
        }
        countdownView.setText(s);
    }
}
