/*
 * Menu of three fixed text rows. They open the exam-tips list, an about page shown by
 * AboutSoftwareActivity from a bundled asset, and the software outline page.
 */
package com.elletor.SEHelper;

import android.content.Intent;

import com.elletor.internal.core.BaseListActivity;

import java.util.ArrayList;

public class MoreActivity extends BaseListActivity
{
   ArrayList items;

   @Override
   protected String getScreenTitle()
   {
      return getResources().getString(R.string.more_about_software);
   }

   @SuppressWarnings("unchecked")
   @Override
   protected ArrayList getItems()
   {
      // A new list is built on every call and is also kept in the items field.
      items = new ArrayList();
      items.add("考试技巧汇总");
      items.add("关于软件");
      items.add("考试助手系列软件");
      return items;
   }

   @Override
   protected void onItemSelected(int position)
   {
      // Out-of-range positions are ignored. Positions 0, 1 and 2 are tied to the order in which
      // getItems adds its strings, so the branches below must follow that order.
      if ((position < 0) || (position >= getListAdapter().getCount())) return;

      if (position == 0)
      {
         startActivity(new Intent(this, MoreTechOfExamActivity.class));
      }
      else if (position == 1)
      {
         Intent intent = new Intent(MoreActivity.this, AboutSoftwareActivity.class);
         // AboutSoftwareActivity reads these two extras as its screen title and the URL to load.
         intent.putExtra("about_title", getResources().getString(R.string.about_software));
         intent.putExtra("about_url", "file:///android_asset/web/about.html");
         startActivity(intent);
      }
      else if (position == 2)
      {
         startActivity(new Intent(this, OutlineOfSoftwareActivity.class));
      }
   }
}
