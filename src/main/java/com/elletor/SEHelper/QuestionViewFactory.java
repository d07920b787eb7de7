/*
 * Chooses the view class for a question by its runtime type: four-option subjects get a
 * FourOptionView and two-option subjects a YesNoView.
 */
package com.elletor.SEHelper;

import com.elletor.internal.core.BaseTestActivity;
import com.elletor.internal.view.FourOptionView;
import com.elletor.internal.view.SubjectView;
import com.elletor.internal.view.YesNoView;
import com.elletor.model.FourOptionSubject;
import com.elletor.model.Question;
import com.elletor.model.TwoOptionSubject;

public class QuestionViewFactory {

	public static SubjectView createQuestionView(
			BaseTestActivity context, Question question) {
		SubjectView view = null;

        // The four-option check runs first, so it wins for an object of both types; any other
        // question, or null, returns a null view.
        if (question instanceof FourOptionSubject)
            view = new FourOptionView(context,(FourOptionSubject) question);
        else if (question instanceof TwoOptionSubject)
        	view = new YesNoView(context,(TwoOptionSubject) question);
        return view;
	}

}
