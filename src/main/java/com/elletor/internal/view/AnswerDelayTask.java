/*
 * Runs after the listener's delay and has the host activity, reached through the listener's view,
 * record that view's subject.
 */
package com.elletor.internal.view;

class AnswerDelayTask implements Runnable {

    final OptionCheckListener listener;

    AnswerDelayTask(OptionCheckListener owner) {
        listener = owner;
    }

    @Override
    public void run() {
        listener.owner.mActivity.recordAnswer(listener.owner.mSubject);
    }
}
