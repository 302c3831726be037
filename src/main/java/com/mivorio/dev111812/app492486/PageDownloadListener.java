/*
 * Passes each download URL reported by Custompage272959's WebView to whichever app handles an
 * ACTION_VIEW intent for it; only the URL goes into the intent.
 */
package com.mivorio.dev111812.app492486;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download started in Custompage272959 to the system. */
public class PageDownloadListener implements DownloadListener {

	private final Custompage272959 activity;

	public PageDownloadListener(Custompage272959 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		try {
			// If no app can view the URL, the ActivityNotFoundException is swallowed, so nothing
			// happens and the page keeps running.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException ignore) { }
	}
}
