/*
 * Exercise screen that adds a study toggle and an optional random question order to
 * BaseTestActivity. mode decides whether answers show, and toggleStudyMode flips it, relabels the
 * study button and refreshes the current view. When AppFlags.questionOrder is 2, getCurrentIndex
 * draws items at random as they are reached, so each item appears once, and getPosition maps a
 * chosen item back into that draw order. Leaving with recorded answers saves them and opens the
 * result screen for request 2002; when that screen returns, the parent finishes this one.
 */
package com.elletor.internal.core;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.elletor.SEHelper.ExerciseResultActivity;
import com.elletor.SEHelper.R;
import com.elletor.config.AppFlags;

import java.util.ArrayList;
import java.util.Random;

public abstract class ExerciseActivity extends BaseTestActivity {
    /**
     * 1 always shows answers. 0 shows them only when AppFlags.autoCheck. onCreate toggles this value
     * once, so a plain exercise starts at 0.
     */
    protected int mode = 1;
    private Button studyButton;
    /**
     * Item indexes not drawn yet, built on the first random-mode read.
     */
    private ArrayList randomOrder = null;
    /**
     * Item indexes in draw order; entry i holds the item shown at position i.
     */
    private ArrayList pickedOrder = null;

    @Override
    protected int getIndexMode() {
        return 0;
    }

    @Override
    protected boolean isAutoAdvance() {
        // Without auto-check every answer advances; with it, only a correct answer on the current
        // view does.
        return !AppFlags.autoCheck || (currentView != null &&  currentView.getSubject().isCorrect());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exercise_activity;
    }

    protected void toggleStudyMode() {
        if (mode == 0) {
            mode = 1;
            this.studyButton.setText("答题");
            this.studyButton.setBackgroundResource(R.drawable.selector_bottom_bar_exercise_bg);
        } else if (mode == 1) {
            mode = 0;
            this.studyButton.setText("答案");
            this.studyButton.setBackgroundResource(R.drawable.selector_bottom_bar_study_bg);
        }
        if (currentView != null) {
            currentView.refresh();
        }
    }

    @Override
    public boolean isAnswerShown() {
        return mode != 1 ? AppFlags.autoCheck : true;
    }

    @Override
    protected int getCurrentIndex() {
        if (AppFlags.questionOrder == 2 && items.size() > 0) {
            // 随机模式
            if (this.randomOrder == null) {
                this.randomOrder = new ArrayList();
                for (int i = 0; i < items.size(); ++i) {
                    randomOrder.add(new Integer(i));
                }
                this.pickedOrder = new ArrayList();
            }
            // Draws until position currentIndex has an item. For example, moving from position 2
            // to 3 draws one more index from those left, while going back draws nothing.
            while (pickedOrder.size() <= currentIndex) {
                int count = randomOrder.size();
                int index = new Random().nextInt(count);
                Object order = randomOrder.remove(index);
                pickedOrder.add(order);
            }
            return ((Integer) pickedOrder.get(currentIndex)).intValue();
        } else {
            return super.getCurrentIndex();
        }
    }

    @Override
    protected int getPosition(int index) {
        // Random mode. An item not drawn yet is drawn now, at the next new position, so prev and
        // next walk the draw order on from the item jumped to.
        if (AppFlags.questionOrder == 2) {
            Integer item = Integer.valueOf(index);
            // item is an Integer, so contains and remove compare values, and remove takes out the
            // value rather than the entry at that position.
            if (!pickedOrder.contains(item)) {
                randomOrder.remove(item);
                pickedOrder.add(item);
            }
            return pickedOrder.indexOf(item);
        }
        return super.getPosition(index);
    }

    public int getMode() {
        return mode;
    }
    
    @Override
    protected void saveRecords() {
        // The result screen opens even when the parent had nothing to save.
        super.saveRecords();
        ((SehApplication) this.getApplication()).setItems(this.items);
        Intent intent = new Intent(this, ExerciseResultActivity.class);
        startActivityForResult(intent, 2002);
    }
        
    @Override
    public void onBackPressed() {
        // Without answers the back press leaves as usual; with answers it goes through the result
        // screen.
        if (records.size() > 0) {
            this.saveRecords();
        } else {
            super.onBackPressed();      
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.studyButton = (Button)this.findViewById(R.id.exercise_activity_btnStudy);
        if (this.studyButton != null) {
            this.studyButton.setOnClickListener(new StudyToggleClickListener(this));
        }
        // The parent onCreate has just set currentView to null and the load message has not been
        // handled yet, so the refresh step is skipped here.
        toggleStudyMode();
    }
}
