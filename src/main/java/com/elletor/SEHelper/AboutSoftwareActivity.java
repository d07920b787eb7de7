/*
 * Shows a web page in a WebView, taking both the screen title and the page URL from the launching
 * intent's extras. JavaScript is enabled, the default font size is 18, and page loading is handled
 * by AboutSoftwareWebViewClient.
 */
package com.elletor.SEHelper;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elletor.internal.core.BaseNothingActivity;

public class AboutSoftwareActivity extends BaseNothingActivity
{
	   WebView webView;
	   /**
	    * Stays null when the intent carries no "about_title" extra.
	    */
	   private String title;

	   @Override
	   protected int getLayoutId()
	   {
	      return R.layout.about;
	   }

	   @Override
	   protected String getScreenTitle()
	   {
	      return title;
	   }

	   @Override
	   protected void onCreate(Bundle savedInstanceState)
	   {
	      // The extras are read before super.onCreate, so getScreenTitle already returns the title
	      // if the base class asks for it during setup.
	      Intent intent = getIntent();
	      title = intent.getStringExtra("about_title");
	      String url = intent.getStringExtra("about_url");

	      super.onCreate(savedInstanceState);

	      webView = (WebView) findViewById(R.id.about_software_tmpview1);
	      WebSettings webSettings = webView.getSettings();
	      webSettings.setJavaScriptEnabled(true);
	      webSettings.setDefaultFontSize(18);
	      webView.setWebViewClient(new AboutSoftwareWebViewClient(this, getApplicationContext()));
	      webView.loadUrl(url);
	   }
}
