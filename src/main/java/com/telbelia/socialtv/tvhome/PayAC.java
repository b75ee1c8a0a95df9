/*
 * Shows one web page full screen: onCreate inflates ac_pay and sets up wv_pay before loading the
 * pay_url string resource.
 */
package com.telbelia.socialtv.tvhome;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// The pay screen: loads the pay page at pay_url into wv_pay.
public class PayAC extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_pay);
		WebView webView = findViewById(R.id.wv_pay);
		// WebView has JavaScript off by default, so the page's scripts run only with this setting.
		webView.getSettings().setJavaScriptEnabled(true);
		// Keeps the page and its links in wv_pay instead of a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.pay_url));
	}

}
