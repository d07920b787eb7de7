/*
 * Browse screen over the full question list held by the application object, which
 * ExaminationActivity.saveRecords stores there.
 */
package com.elletor.SEHelper;

import com.elletor.internal.core.BaseBrowseActivity;
import com.elletor.internal.core.SehApplication;

public class ExamBrowseActivity extends BaseBrowseActivity
{
   @SuppressWarnings("unchecked")
   @Override
   protected void loadItems()
   {
      items = ((SehApplication) getApplication()).getItems();
   }
}
