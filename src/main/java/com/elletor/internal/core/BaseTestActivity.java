/*
 * Base screen that pages through a list of questions one at a time. onCreate wires the buttons and
 * starts a LoadItemsThread, which calls loadItems off the UI thread and then posts to
 * TestMessageHandler. That handler sets lock to 1, dismisses the loading dialog and calls
 * showCurrent. currentIndex is the navigation position, mapped to an item index by
 * getCurrentIndex, and showCurrent rebuilds the single question view from it and refreshes the
 * prev, next and favorite buttons. recordAnswer collects answers in records and SaveRecordsThread
 * writes them.
 */
package com.elletor.internal.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elletor.SEHelper.QuestionViewFactory;
import com.elletor.SEHelper.R;
import com.elletor.SEHelper.SEHelperActivity;
import com.elletor.SEHelper.SubjectsIndexActivity;
import com.elletor.internal.view.SubjectView;
import com.elletor.model.Question;

import java.util.ArrayList;

public abstract class BaseTestActivity extends Activity
{
    /**
     * Created in onCreate before the load thread starts, since that thread posts to it when
     * loading is done.
     */
    Handler handler;
    /**
     * Filled by the subclass's loadItems on the background thread; the navigation methods read it
     * without null checks.
     */
    public ArrayList items = null;
    /**
     * Questions answered in this session, appended by recordAnswer and written by
     * SaveRecordsThread.
     */
    public ArrayList records = null;
    /**
     * Position in the navigation order, not always the item index; getCurrentIndex maps one to the
     * other.
     */
    public int currentIndex = 0;
    /**
     * 0 until TestMessageHandler sets it to 1 after loading; onResume shows the progress dialog
     * only while it is 0.
     */
    Integer lock = 0;
    /**
     * Shown by onResume while loading and dismissed by TestMessageHandler.
     */
    ProgressDialog progressDialog = null;
    /**
     * The one question view on screen; null before the first showCurrent or when the current index
     * has no item.
     */
    protected SubjectView currentView;

    private ScrollView scrollView;
    private ViewGroup  container;
    private Button prevButton;
    private Button nextButton;
    private Button favButton;
    
    /**
     * Ignores out-of-range indexes, including the -1 that onActivityResult passes when no id
     * matched. Otherwise it turns the item index into a navigation position through getPosition
     * and redraws.
     */
    private void jumpTo(int index) {
        if (index >= 0 && index < items.size()) {
            currentIndex = getPosition(index);
            this.showCurrent();
        }
    }
    
    /**
     * Hands items to the index screen through SehApplication; onActivityResult clears that
     * reference when request 2001 returns.
     */
    private void openIndex() {
        ((SehApplication) this.getApplication()).setItems(items);
        Intent intent = new Intent(this, SubjectsIndexActivity.class);
        intent.putExtra("index_mode", this.getIndexMode());
        startActivityForResult(intent, 2001);
    }
    
    private void updatePrevButton() {
        if (hasPrev()) {
            prevButton.setEnabled(true);
        } else {
            prevButton.setEnabled(false);
        }
    }

    private void updateNextButton() {
        if (hasNext()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * isNotFavorite returns false when there is no view, so an empty page shows the second label.
     */
    private void updateFavButton() {
        if (isNotFavorite()) {
            favButton.setText("收藏");
        } else {
            favButton.setText("取消收藏");
        }
    }

    private void refreshButtons() {
        this.updatePrevButton();
        this.updateNextButton();
        this.updateFavButton();
    }
    
    /**
     * Steps back one position, clamped at 0. For example, currentIndex 1 gives 1 - 1 > 0 false, so
     * index is 0; at 0 hasPrev blocks the call.
     */
    final void goPrev() {
        if (this.hasPrev()) {
            int index;
            if (currentIndex - 1 > 0) {
                index = currentIndex - 1;
            } else {
                index = 0;
            }
            if (index >= 0 && index < items.size()) {
                currentIndex = index;
            }
            this.showCurrent();
        }
    }
    
    /**
     * Steps forward one position, clamped to the last item. With 20 items and currentIndex 18, 19
     * > 19 is false, so index becomes 19, the same as currentIndex + 1.
     */
    final void goNext() {
        if (this.hasNext()) {
            int index;
            if (items.size() - 1 > currentIndex + 1) {
                index = currentIndex + 1;
            } else {
                index = items.size() - 1;
            }
            if (index >= 0 && index < items.size()) {
                currentIndex = index;
            }
            this.showCurrent();
        }
    }
    
    /**
     * Favorites are keyed by the subject's id. The button label and toast update even when
     * no question view exists.
     */
    final void toggleFavorite() {
        if(this.isNotFavorite())
        {
            if (currentView != null) {
                int id = currentView.getSubject().id;
                SEHelperActivity.getDataHelper().addCollection(id);
            }
            // The label is read again from the data helper, so it reflects the change just made.
            this.updateFavButton();
            Toast.makeText(this, "已添加收藏", Toast.LENGTH_SHORT).show();
        }
        else
        {
            if (currentView != null)
            {
                int id = currentView.getSubject().id;
                SEHelperActivity.getDataHelper().removeCollection(id);
            }
            this.updateFavButton();
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * False at position 0 and at any position past the end.
     */
    private boolean hasPrev() {
        return currentIndex < items.size() && currentIndex > 0;
    }
    
    /**
     * False on an empty list, since size - 1 is -1.
     */
    private boolean hasNext() {
        return currentIndex < items.size() - 1;
    }
    
    /**
     * Looks up the shown subject's id in the data helper's collection. With no view it returns
     * false, so toggleFavorite takes the remove branch, which then only relabels and shows the
     * toast.
     */
    private boolean isNotFavorite() {
        boolean bRet = false;
        if (currentView != null) {
            int itemId = currentView.getSubject().id;
            bRet = !SEHelperActivity.getDataHelper().isCollected(itemId);
        }
        return bRet;
    }

    /**
     * Runs on LoadItemsThread, not the UI thread, and must leave items non-null because the
     * handler reads items.size().
     */
    protected abstract void loadItems();

    /**
     * Each call appends, so a question answered twice appears twice in records; whether to move on
     * is left to the subclass.
     */
    public void recordAnswer(Question question) {
        records.add(question);
        if (this.isAutoAdvance()) {
            this.goNext();
        }
    }

    protected abstract String getScreenTitle();
    /**
     * When true, showCurrent appends the wrong-answer count to the question text.
     */
    protected boolean isShowingMistakes() {
        return false;
    }
    public abstract boolean isAnswerShown();
    protected abstract int getIndexMode();
    protected abstract boolean isAutoAdvance();
    protected abstract int getLayoutId();
    /**
     * Does nothing when no answers were recorded. Otherwise the write runs on its own thread, so
     * this returns before the save ends.
     */
    protected void saveRecords() {
        if (records.size() > 0) {
            new SaveRecordsThread(this).start();
        }
    }
    
    /**
     * Identity here; subclasses may map the position to another item index, and showCurrent reads
     * the index only through this method.
     */
    protected int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Maps an item index to its visible position, the reverse of getCurrentIndex. jumpTo goes
     * through it.
     */
    protected int getPosition(int index) {
        return index;
    }
        
        /**
         * The views are looked up before loading starts, since the handler's showCurrent uses
         * container and scrollView.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(getLayoutId());
            this.scrollView = (ScrollView) this.findViewById(R.id.subjects_activity_scrollView);
            this.container = (ViewGroup) this.findViewById(R.id.subjects_activity_mainView);

            TextView title = (TextView)this.findViewById(R.id.exercise_activity_title);
            title.setText(this.getScreenTitle());

            Button btnBack = (Button)this.findViewById(R.id.exercise_activity_btnBack);
            btnBack.setOnClickListener(new TestBackClickListener(this));

            prevButton = (Button)this.findViewById(R.id.exercise_activity_btnPrev);
            prevButton.setOnClickListener(new PrevClickListener(this));

            nextButton = (Button)this.findViewById(R.id.exercise_activity_btnNext);
            nextButton.setOnClickListener(new NextClickListener(this));

            favButton = (Button)this.findViewById(R.id.exercise_activity_btnFav);
            favButton.setOnClickListener(new FavClickListener(this));

            Button btnIndex = (Button)this.findViewById(R.id.exercise_activity_btnIndex);
            btnIndex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIndex();
                }
            });

            currentView = null;
            // Created here, before loading, so recordAnswer has a list from the first answer on.
            records = new ArrayList();

            // prepare subjects and display first page
            handler = new TestMessageHandler(this);
            // The handler already exists at this point, because posting to it is the thread's last
            // step.
            new LoadItemsThread(this).start();
        }

        /**
         * Request 2001 returns from the index screen. Request 2002 returns from the result screen
         * that a subclass's saveRecords opens, and closes this screen whatever result it gave.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 2001) {
                ((SehApplication) getApplication()).setItems(null);
                if (resultCode == RESULT_OK) {
                    // When the result is OK, data is used without a null check.
                    Bundle bundle = data.getExtras();
                    // The returned id is matched against question.id. The last match wins. No
                    // match leaves -1, which jumpTo ignores.
                    int subjectId = bundle.getInt("index_return_subject_id");
                    
                    int index = -1;
                    for (int i = 0; i < items.size(); ++i) {
                        Question subject = (Question) items.get(i);
                        if (subject.id == subjectId) {
                            index = i;
                        }
                    }
                    jumpTo(index);
                }
            } else if (requestCode == 2002) {
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }           
        }

        /**
         * On first start the load may already have finished when this runs; lock is then 1 and no
         * dialog appears.
         */
        @Override
        public void onResume() {
            super.onResume();
            synchronized (lock) {
                // Show the loading dialog only while the data has not been read yet.
                if (lock == 0) {
                    progressDialog = ProgressDialog.show(this, "正在读取数据...", "请您稍等...",
                            true, false);
                }
            }
        }

    /**
     * Removes and recycles the old view before building a new one, so at most one question view is
     * alive. An index at or past the end leaves the page empty, but the scroll and buttons are
     * still reset.
     */
    public void showCurrent() {
        this.container.removeAllViews();
        if (currentView != null) {
            currentView.recycle();
            currentView = null;
        }

        int index = getCurrentIndex();
        if (index < items.size()) {
            Question question = (Question) items.get(index);
            if (question != null) {
                currentView = QuestionViewFactory.createQuestionView(this, question);
                
                // For example, the third of 20 items gives "3/20、" followed by the question text.
                String desc = Integer.toString(index + 1) + "/" + items.size() + "、" + question.text;
                if (this.isShowingMistakes())
                    desc += " (做错" + question.countRecords() + "次)";
                currentView.setQuestionText(desc);
                this.container.addView(currentView.getView());
            }
        }

        // Each question starts scrolled to the top.
        this.scrollView.scrollTo(0, 0);

        this.refreshButtons();
    }
}
