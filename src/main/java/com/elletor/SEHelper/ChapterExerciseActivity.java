/*
 * Exercise screen whose questions are those of one chapter, chosen by the "ID" int extra.
 */
package com.elletor.SEHelper;

import android.content.Intent;

import com.elletor.internal.core.ExerciseActivity;

public class ChapterExerciseActivity extends ExerciseActivity
{
   @Override
   protected void loadItems()
   {
      Intent intent = getIntent();
      // Falls back to chapter 1 when the extra is missing.
      int id = intent.getIntExtra("ID", 1);
      items = SEHelperActivity.getDataHelper().getQuestionsByChapter(id);
   }

   @Override
   protected String getScreenTitle()
   {
      return getResources().getString(R.string.do_by_chapter);
   }
}
