/*
 * Turns on cookie acceptance in the process-wide WebView CookieManager, so the pages' web content
 * can keep cookies.
 */
package com.mivorio.dev111812.app492486;

import android.app.Activity;
import android.webkit.CookieManager;

/** Starts the pages' web session. */
public final class SessionHelper {

	private SessionHelper() { }

	public static void init(Activity activity) {
		CookieManager.getInstance().setAcceptCookie(true);
	}
}
