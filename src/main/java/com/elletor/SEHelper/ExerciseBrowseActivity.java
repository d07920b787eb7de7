/*
 * Browse screen over the questions held by the application object. Only questions marked answered
 * are kept, and they are added as the same objects rather than as copies.
 */
package com.elletor.SEHelper;

import com.elletor.internal.core.BaseBrowseActivity;
import com.elletor.internal.core.SehApplication;
import com.elletor.model.Question;

import java.util.ArrayList;

public class ExerciseBrowseActivity extends BaseBrowseActivity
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
         // Unanswered questions are skipped, so a session with no answers yields an empty browse
         // list.
         if (subject.isAnswered())
         {
            items.add(subject);
         }
      }
   }
}
