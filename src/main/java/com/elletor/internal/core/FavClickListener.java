/*
 * Click handler for the favorite button, which toggles whether the shown question is in the
 * collection.
 */
package com.elletor.internal.core;

import android.view.View;

class FavClickListener implements View.OnClickListener{

    final BaseTestActivity activity;
    FavClickListener(BaseTestActivity activity)
    {
        this.activity = activity;
    }	
	
	@Override
	public void onClick(View v)
	{
		activity.toggleFavorite();		
	}
}
