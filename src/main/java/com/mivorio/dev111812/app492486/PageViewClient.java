package com.mivorio.dev111812.app492486;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps web and file links of Custompage272959 in its WebView and hands any other link to the system. */
public class PageViewClient extends WebViewClient {

	private final Custompage272959 activity;

	public PageViewClient(Custompage272959 activity, byte mode) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// False lets the WebView load the URL itself. The prefix test is case-sensitive, so
		// "HTTP:" is handed to the system.
		if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:"))
			return false;
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException ignore) { }
		// This is true even when no app takes the link, so the WebView never loads a non-web
		// scheme.
		return true;
	}
}
