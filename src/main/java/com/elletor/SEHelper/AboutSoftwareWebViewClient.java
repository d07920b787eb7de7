/*
 * After each page finishes loading, runs the page's JavaScript setVersion function with the app's
 * version name, loading the script through the activity's webView field rather than the view
 * passed in.
 */
package com.elletor.SEHelper;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elletor.util.AppInfo;

class AboutSoftwareWebViewClient extends WebViewClient {
	private Context context;
	final AboutSoftwareActivity activity;
	AboutSoftwareWebViewClient(AboutSoftwareActivity a, Context c){
		activity = a;
		context = c;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 加载页面完成后的处理
		String cmd = "javascript:setVersion('"
				+ AppInfo.getVersionName(context) + "')";
		activity.webView.loadUrl(cmd);
	}

}
