/*
 * Shows a question whose options form a radio group, laid out as two options and extended by
 * FourOptionView. bindViews labels the buttons, then applies the enabled state, the restored
 * selection and the answer marks from the subject and the exercise mode. Only after that does it
 * register OptionCheckListener, so restoring a checked button does not count as a new answer.
 * Marking maps an answer letter to a child of optionGroup by position, with 'A' as child 0.
 * refresh repeats the same three steps, but only inside an ExerciseActivity.
 */
package com.elletor.internal.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elletor.SEHelper.R;
import com.elletor.model.TwoOptionSubject;
import com.elletor.internal.core.BaseTestActivity;
import com.elletor.internal.core.ExerciseActivity;

/**
 * 用于生成只包含两个选项的试题界面，本组件可用于显示判断题、是非题及单选题
 * 
 */
public class YesNoView extends SubjectView {

    /** 选项分组 */
    protected RadioGroup optionGroup;
    /** 选项A */
    protected RadioButton optionA;
    /** 选项B */
    protected RadioButton optionB;

    /** 控件参数 */
    private ViewGroup.LayoutParams plainParams;
    /** 正确答案参数 */
    private ViewGroup.LayoutParams answerParams;

    public YesNoView(BaseTestActivity activity, TwoOptionSubject subject) {
        super(activity, subject);
    }

    /** 标志正确答案 */
    private void markRight(RadioButton v) {
        // Marks the right option with the check icon and green text. In an exercise, the
        // explanation also appears when getMode returns 1.
        v.setLayoutParams(this.answerParams);
        // The icon goes in the right-hand drawable slot, and the narrowed answerParams keep it
        // next to the text.
        Drawable checked = mActivity.getResources().getDrawable(R.drawable.answer_right);
        v.setCompoundDrawablesWithIntrinsicBounds(null, null, checked, null);
        v.setTextColor(Color.parseColor("#008000"));

        // 检查考试类型
        if (mActivity instanceof ExerciseActivity) {
            // 检查提示状态
            if (((ExerciseActivity) mActivity).getMode() == 1) {
                showExplanation(true);
            }
        }
    }

    /**
	 * 标志错误答案，并显示注解信息
	 * 
	 * @param v
	 *            错误选项
	 */
    private void markWrong(RadioButton v) {
        // Unlike markRight, a wrong mark always shows the explanation, whatever the exercise mode.
        v.setLayoutParams(this.answerParams);
        Drawable checked = mActivity.getResources().getDrawable(R.drawable.answer_error);
        v.setCompoundDrawablesWithIntrinsicBounds(null, null, checked, null);
        v.setTextColor(Color.parseColor("#FF0000"));
        showExplanation(true);
    }

    /** 清除选项标志 */
    private void resetOption(RadioButton v) {
        // Restores the layout params saved in bindViews, undoing markRight or markWrong, and hides
        // the explanation for the whole question, not just this option.
        v.setLayoutParams(this.plainParams);
        v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        v.setTextColor(Color.parseColor("#FF000000"));
        showExplanation(false);
    }

    /**
	 * 根据提示状态更新选项控件的启用状态
	 */
    private void updateEnabled() {
        // When getMode returns 0, every option is enabled. When it returns 1, every
        // option is disabled so the answer cannot change. Other values, or a non-exercise
        // activity, leave the options as they are.
        if (mActivity instanceof ExerciseActivity) {
            int lastHint = ((ExerciseActivity) mActivity).getMode();
            if (lastHint == 0) {
                // 启用所有选项
                for (int r = 0; r < optionGroup.getChildCount(); r++) {
                    RadioButton tb = (RadioButton) optionGroup.getChildAt(r);
                    tb.setEnabled(true);
                }
            } else if (lastHint == 1) {
                // 停用所有选项，阻止用户变更答案
                for (int r = 0; r < optionGroup.getChildCount(); r++) {
                    RadioButton tb = (RadioButton) optionGroup.getChildAt(r);
                    tb.setEnabled(false);
                }
            }
        }
    }

    /** 恢复选择及要显示的答案 */
    private void restoreSelection() {
        // 检查用户是否已经回答了这个问题
        if (mSubject.isAnswered()) {
            // 从用户答案中找出对应的选项
            char k = mSubject.userAnswer.charAt(0);
            // 选择控件在界面的布局顺序
            RadioButton v = (RadioButton) optionGroup.getChildAt(k - 'A');
            // 选中控件
            v.setChecked(true);
        }

        // 如果应该显示答案，则显示答案，但如果用户在此之前已正确答题，则不再显示答案
        if (!mSubject.isAnswered() || (mSubject.isAnswered() && !mSubject.isCorrect())) {
            // 标志正确答案
            if (mActivity instanceof ExerciseActivity) {
                // This block is reached only when the subject is unanswered or answered wrongly; a
                // correct answer is left for refreshResult to mark. Mode 0 clears any mark on the
                // correct option, mode 1 marks it ahead of time, and other modes change nothing.
                int lastHint = ((ExerciseActivity) mActivity).getMode();
                // 从答案中找到正确选项
                char k = mSubject.answer.charAt(0);
                // 选择控件在界面的布局顺序
                RadioButton v = (RadioButton) optionGroup.getChildAt(k - 'A');
                if (lastHint == 0) {
                    // 清除正确答案的标志
                    resetOption(v);
                } else if (lastHint == 1) {
                    // 自动标志正确答案
                    markRight(v);
                }
            }
        }
    }

    /** 根据答题状态计算当答案显示时可能出现的答案及释疑结果 */
    final void refreshResult() {
        // 检查答案是否可见
        if (mActivity.isAnswerShown() && mSubject.isAnswered()) {
            // 从用户答案中找出对应的选项
            char k = mSubject.userAnswer.charAt(0);
            // The user's letter picks the child by position: "B" gives 'B' - 'A' = 1, the second
            // button.
            RadioButton p = (RadioButton) optionGroup.getChildAt(k - 'A');
            // Nothing is marked unless the activity reports answers as shown and the subject is
            // answered; a wrong answer marks the chosen option red and the correct option green.
            if (mSubject.isCorrect()) {
                // 对应正确答案布局顺序
                markRight(p);
            } else {
                markWrong(p);
                // 标志答案错误，再同时显示正确答案
                k = mSubject.answer.charAt(0);
                p = (RadioButton) optionGroup.getChildAt(k - 'A');
                markRight(p);
            }
        }
    }

    /** 使用判断题排版 */
    @Override
    protected int getLayoutId() {
        return R.layout.subject_yes_or_no;
    }

    /** 初始化排版选择时按钮状态 */
    @Override
    protected void bindViews() {
        optionGroup = (RadioGroup) view.findViewById(R.id.subject_view_options);
        optionA = (RadioButton) view.findViewById(R.id.subject_view_optionA);
        optionA.setText("A、" + ((TwoOptionSubject) mSubject).optionA);
        optionB = (RadioButton) view.findViewById(R.id.subject_view_optionB);
        optionB.setText("B、" + ((TwoOptionSubject) mSubject).optionB);
        // The first button's params become the plain state; answerParams copies them with width
        // WRAP_CONTENT, so a marked option shrinks to its text and icon.
        plainParams = ((RadioButton) optionGroup.getChildAt(0)).getLayoutParams();
        // 控件宽度根据文字长度自适应
        answerParams = new RadioGroup.LayoutParams(plainParams);
        answerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // These three steps run before the listener is attached below, so checking the saved
        // answer in restoreSelection neither submits it again nor schedules another record.
        updateEnabled();
        restoreSelection();
        refreshResult();

        // 注册变更监听服务
        optionGroup.setOnCheckedChangeListener(new OptionCheckListener(this));
    }

    /**
	 * 检查用户是否做了任何响应
	 * 
	 * @return {@code true} 如果用户已选择答案，{@code false} 未做选择，在特定的试题类型中有效
	 */
    @Override
    public boolean isAnswered() {

        // Reads the radio group itself, not the subject: -1 means no button is checked, so a saved
        // answer counts once restoreSelection has checked it.
        return optionGroup.getCheckedRadioButtonId() != -1;
    }

    /** 根据提示状态刷新界面 */
    @Override
    public void refresh() {
        // Outside an ExerciseActivity, refresh does nothing.
        if (mActivity instanceof ExerciseActivity) {
            updateEnabled(); // 根据提示状态适当停用或启用控件
            restoreSelection();
            refreshResult(); // 如果为提示状态需主动显示提示结果
        }
    }
}
