/*
 * Turns a checked radio button into an answer letter, stores it on the subject, shows the result
 * and schedules the record.
 */
package com.elletor.internal.view;

import android.os.Handler;
import android.widget.RadioGroup;

/**
 * 选项变更监听服务，保存用户所选的答案
 * 
 */
class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {

    final YesNoView owner;

    OptionCheckListener(YesNoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The letter comes from the child's position, not its id: the third child (r = 2) gives
        // 'A' + 2, which is "C".
        for (int r = 0; r < group.getChildCount(); r++) {
            if (group.getChildAt(r).getId() == checkedId) {
                char k = 'A';
                owner.mSubject.submitAnswer(String.valueOf((char) (k + r)));

                owner.refreshResult(); // 提示用户回答结果

                // 提示后，延时 400 毫秒再自动写入试题记录
                new Handler().postDelayed(new AnswerDelayTask(this), 400);

                break; // 找到所选选项后终止循环
            }
        }
    }
}
