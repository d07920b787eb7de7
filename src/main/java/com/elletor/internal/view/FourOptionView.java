/*
 * Extends the two-option view to four options by using a layout with C and D buttons and labelling
 * them before the shared two-option setup runs.
 */
package com.elletor.internal.view;

import android.widget.RadioButton;

import com.elletor.SEHelper.R;
import com.elletor.model.FourOptionSubject;
import com.elletor.internal.core.BaseTestActivity;

/**
 * 描述四个选项的试题界面
 * 
 */
public class FourOptionView extends YesNoView {
    /** 选项C */
    protected RadioButton optionC;
    /** 选项D */
    protected RadioButton optionD;

    /**
	 * 使用四项选择题创建界面
	 */
    public FourOptionView(BaseTestActivity activity, FourOptionSubject subject) {
        super(activity, subject);
    }

    /** 使用单项选择题版面 */
    @Override
    protected int getLayoutId() {
        return R.layout.subject_single_selected;
    }

    /** 初始化排版选择时按钮状态 */
    @Override
    protected void bindViews() {
        // This runs from the SubjectView constructor, before this class's field initializers would
        // run, so optionC and optionD must keep no initializers or they would overwrite these
        // assignments after setup.
        optionC = (RadioButton) view.findViewById(R.id.subject_view_optionC);
        optionC.setText("C、" + ((FourOptionSubject) mSubject).optionC);
        optionD = (RadioButton) view.findViewById(R.id.subject_view_optionD);
        optionD.setText("D、" + ((FourOptionSubject) mSubject).optionD);

        super.bindViews();
    }
}
