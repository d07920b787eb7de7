/*
 * Lists two exam-tip articles and opens the chosen one in AboutSoftwareActivity, passing its own
 * title and bundled HTML asset URL as extras.
 */
package com.elletor.SEHelper;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;

import java.util.ArrayList;

public class MoreTechOfExamActivity extends BaseListActivity
{
   ArrayList items;

   @Override
   protected String getScreenTitle()
   {
      return getResources().getString(R.string.more_helper_software);
   }

   @SuppressWarnings("unchecked")
   @Override
   protected ArrayList getItems()
   {
      // Row order matters because onItemSelected picks the article by position 0 or 1.
      items = new ArrayList();
      items.add("2013驾考科目一理论答题技巧汇总");
      items.add("2013驾考科目一理论考试技巧答题口诀");
      return items;
   }

   @Override
   protected void onItemSelected(int position)
   {
      if ((position < 0) || (position >= getListAdapter().getCount())) return;

      Intent intent = new Intent(MoreTechOfExamActivity.this, AboutSoftwareActivity.class);
      // Each branch sets both extras that AboutSoftwareActivity reads, title first and then URL.
      if (position == 0)
      {
         intent.putExtra("about_title", "考试技巧汇总一");
         intent.putExtra("about_url", "file:///android_asset/web/collect1.html");
      }
      else if (position == 1)
      {
         intent.putExtra("about_title", "理论考试技巧答题口诀");
         intent.putExtra("about_url", "file:///android_asset/web/collect2.html");
      }
      startActivity(intent);
   }
}
