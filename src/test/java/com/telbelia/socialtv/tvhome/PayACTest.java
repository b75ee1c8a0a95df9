/*
 * A Robolectric test that builds PayAC and checks the three things its onCreate sets up on wv_pay.
 * The last loaded URL must equal the pay_url string, JavaScript must be on, and a WebViewClient
 * must be attached.
 */
package com.telbelia.socialtv.tvhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayACTest {

	@Test
	public void loadsThePayPageIntoWvPay() {
		PayAC pay = Robolectric.buildActivity(PayAC.class).setup().get();
		WebView webView = pay.findViewById(R.id.wv_pay);
		assertEquals(pay.getString(R.string.pay_url), shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertNotNull(webView.getWebViewClient());
	}

}
