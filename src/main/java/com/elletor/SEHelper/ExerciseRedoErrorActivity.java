/*
 * Builds a redo list from the exercise questions held by the application object. A question is
 * kept only when it was answered and not correct, and a copy made by SubjectCopier is added in
 * place of the original.
 */
package com.elletor.SEHelper;

import com.elletor.internal.core.BaseRedoErrorActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.SubjectCopier;
import com.elletor.model.Question;

import java.util.ArrayList;

public class ExerciseRedoErrorActivity extends BaseRedoErrorActivity
{
   @SuppressWarnings("unchecked")
   @Override
   protected void loadItems()
   {
      ArrayList<Question> fullList = ((SehApplication) getApplication()).getItems();
      items = new ArrayList<Question>();
      for (int i = 0; i < fullList.size(); i++)
      {
         final Question subject = fullList.get(i);
         // Requiring isAnswered keeps skipped questions out: of 10 questions with 6 answered and 4
         // of those correct, 2 are redone.
         if (subject.isAnswered() && (!subject.isCorrect()))
         {
            items.add(SubjectCopier.copySubject(subject));
         }
      }
   }
}
