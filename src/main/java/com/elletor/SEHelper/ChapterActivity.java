/*
 * Lists per-chapter statistics from the shared data helper. Tapping a row opens
 * ChapterExerciseActivity, with the chapter passed as a 1-based "ID" extra.
 */
package com.elletor.SEHelper;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;

import java.util.ArrayList;

public class ChapterActivity extends BaseListActivity
{
   @Override
   protected String getScreenTitle()
   {
      return getResources().getString(R.string.do_by_chapter);
   }

   @SuppressWarnings("unchecked")
   @Override
   protected ArrayList getItems()
   {
	   return SEHelperActivity.getDataHelper().getChapterStats();
   }

   @Override
   protected void onItemSelected(int position)
   {
      // Positions outside the adapter's range are ignored.
      if ((position < 0) || (position >= getListAdapter().getCount())) return;

      Intent intent = new Intent(ChapterActivity.this, ChapterExerciseActivity.class);
      // Row 0 maps to chapter ID 1 and row 4 to ID 5.
      intent.putExtra("ID", position + 1);
      startActivity(intent);
   }
}
