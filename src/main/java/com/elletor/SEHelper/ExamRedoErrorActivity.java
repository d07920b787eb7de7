/*
 * Builds a redo list from the exam questions held by the application object. Only questions not
 * marked correct are kept.
 */
package com.elletor.SEHelper;

import com.elletor.internal.core.BaseRedoErrorActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.SubjectCopier;
import com.elletor.model.Question;

import java.util.ArrayList;

public class ExamRedoErrorActivity extends BaseRedoErrorActivity {
	@Override
	protected void loadItems() {
		ArrayList<Question> fullList = ((SehApplication) getApplication()).getItems();
		items = new ArrayList<Question>();
		for (int i = 0; i < fullList.size(); i++) {
			final Question subject = fullList.get(i);
			// Only isCorrect is tested here, whereas ExerciseRedoErrorActivity also requires
			// isAnswered. Each kept question goes through SubjectCopier.copySubject rather than
			// being added as is.
			if (!subject.isCorrect())
				items.add(SubjectCopier.copySubject(subject));
		}
	}
}
