/*
 * Shows the bundled outline HTML page in a WebView with JavaScript enabled, reusing the about
 * layout and its web view.
 */
package com.elletor.SEHelper;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elletor.internal.core.BaseNothingActivity;

public class OutlineOfSoftwareActivity extends BaseNothingActivity
{
   @Override
   protected int getLayoutId()
   {
      return R.layout.about;
   }

   @Override
   protected String getScreenTitle()
   {
      return getResources().getString(R.string.outline_software);
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // super.onCreate runs first so the layout containing the web view is in place for
      // findViewById.
      super.onCreate(savedInstanceState);

      WebView webView = (WebView) findViewById(R.id.about_software_tmpview1);
      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      // Unlike AboutSoftwareActivity, no WebViewClient is set here and the font size keeps its
      // default.
      webView.loadUrl("file:///android_asset/web/outline.html");
   }
}
