/*
 * Turns WebView load progress into the refresh spinner state of Custompage272959, keeping its
 * progressVisible flag and the shown spinner in step.
 */
package com.mivorio.dev111812.app492486;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner of Custompage272959 while its page loads. */
public class PageChromeClient extends WebChromeClient {

	private final Custompage272959 activity;

	public PageChromeClient(Custompage272959 activity, byte mode) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// For example, progress 40 sets the flag and shows the spinner, while 100 clears it.
		activity.progressVisible = newProgress < 100;
		if (activity.progressVisible)
			activity.showProgress();
		else
			activity.hideProgress();
	}
}
