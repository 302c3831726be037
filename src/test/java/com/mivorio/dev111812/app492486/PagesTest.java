/*
 * Checks each page activity's behaviour in Robolectric: which asset file the navigation extra
 * opens, state restored after recreation, the refresh item, the spinner following load progress,
 * Back walking WebView history before finishing, and links and downloads staying in the WebView or
 * going out as ACTION_VIEW intents. Tests that loop over PAGES check every page the same way,
 * since each page has its own view client, chrome client and download listener.
 */
package com.mivorio.dev111812.app492486;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** The pages' jobs, each started through Robolectric's activity controller as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Kept in the same order as the menu item ids in commonMenuOpensEachPageAndAbout, which
	 * indexes this array with the same counter.
	 */
	private static final Class<?>[] PAGES = { Custompage272959.class, Custompage272960.class, Custompage272961.class };
	private static final String EXTRA = "com.mivorio.dev111812.app492486.NAVIGATION_PAGE";

	private static ActivityController<? extends Activity> controller(Class<?> page, Intent intent) {
		return Robolectric.buildActivity(page.asSubclass(Activity.class), intent).setup();
	}

	private static Activity start(Class<?> page) {
		return controller(page, null).get();
	}

	private static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	/**
	 * Creates the options menu explicitly so its items exist for clickMenuItem and findItem; the
	 * activity's own callback fills it.
	 */
	private static RoboMenu buildMenu(Activity activity) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void navigationExtraOpensThatFileOfEachPageAndEmptyExtraTheDefault() {
		for (Class<?> page : PAGES) {
			String base = "file:///android_asset/" + page.getSimpleName();
			Activity activity = controller(page, new Intent().putExtra(EXTRA, "/other.html")).get();
			assertEquals(base + "/other.html", shadowOf(webView(activity)).getLastLoadedUrl());
			// An empty extra counts as none and falls back to index.html.
			activity = controller(page, new Intent().putExtra(EXTRA, "")).get();
			assertEquals(base + "/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
		}
	}

	@Test
	public void recreatedPageRestoresWebViewAndWindowStateOnEachPage() {
		for (Class<?> page : PAGES) {
			ActivityController<? extends Activity> controller = controller(page, null);
			String visited = "file:///android_asset/" + page.getSimpleName() + "/visited.html";
			// The pushed entry differs from the first load, so the check below can tell restored
			// state from a fresh start.
			shadowOf(webView(controller.get())).pushEntryToHistory(visited);
			Bundle saved = new Bundle();
			controller.saveInstanceState(saved);
			assertNotNull(saved.getBundle("android:viewHierarchyState"));
			WebView restored = webView(controller.recreate().get());
			// The recreated page shows the pushed URL rather than its index page, so the WebView's
			// state came back after recreation.
			assertEquals(visited, restored.getUrl());
		}
	}

	@Test
	public void refreshItemReloads() {
		Activity activity = start(Custompage272959.class);
		buildMenu(activity);
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
	}

	@Test
	public void spinnerFollowsProgressOnEachPage() {
		for (Class<?> page : PAGES) {
			Activity activity = start(page);
			WebView webView = webView(activity);
			// Progress is reported before the menu exists, so the ProgressBar seen after buildMenu
			// shows that creating the menu reads the page's progress state.
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
			RoboMenu menu = buildMenu(activity);
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
			// At 100 the action view is removed, leaving the plain refresh item; 70 afterwards
			// shows the spinner again on the same menu.
			assertNull(menu.findItem(R.id.refresh).getActionView());
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 70);
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		}
	}

	@Test
	public void backWalksWebViewHistoryThenFinishes() {
		Activity activity = start(Custompage272959.class);
		WebView webView = webView(activity);
		shadowOf(webView).pushEntryToHistory("file:///android_asset/Custompage272959/index.html");
		shadowOf(webView).pushEntryToHistory("file:///android_asset/Custompage272959/other.html");
		// With two history entries, the first Back goes back inside the WebView and leaves the
		// activity open.
		pressBack(activity);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		// With one entry left there is nothing to go back to, so Back finishes the activity.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Both key events are sent because the framework calls onBackPressed on the up event only
	 * after tracking the matching down event.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void linksStayOrAreHandedOnOnEachPage() {
		for (Class<?> page : PAGES) {
			Activity activity = start(page);
			WebView webView = webView(activity);
			WebViewClient client = shadowOf(webView).getWebViewClient();
			assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
			assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/x.html"));
			// Any scheme other than http, https or file returns true and is sent as an ACTION_VIEW
			// intent with the URL unchanged.
			assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.org"));
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals("mailto:someone@example.org", sent.getDataString());
			// With activity checking on, starting an intent that nothing resolves throws
			// ActivityNotFoundException; true is still returned, so the client catches it.
			shadowOf(activity.getApplication()).checkActivities(true);
			assertTrue(client.shouldOverrideUrlLoading(webView, "nosuchscheme:x"));
			shadowOf(activity.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void downloadsAreHandedOnOnEachPage() {
		for (Class<?> page : PAGES) {
			Activity activity = start(page);
			String url = "https://example.org/file.zip";
			shadowOf(webView(activity)).getDownloadListener().onDownloadStart(url, "agent", "", "application/zip", 10);
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals(url, sent.getDataString());
			shadowOf(activity.getApplication()).checkActivities(true);
			// No app resolves this URL, so this call finishing without an exception shows the
			// listener catches ActivityNotFoundException.
			shadowOf(webView(activity)).getDownloadListener().onDownloadStart("nosuchscheme:x", "agent", "", "", 0);
			shadowOf(activity.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void commonMenuOpensEachPageAndAbout() {
		Activity activity = start(Custompage272961.class);
		buildMenu(activity);
		// Index i pairs each item with PAGES[i]; clicking the current page's own item still starts
		// a new activity.
		int[] items = { R.id.Custompage272959, R.id.Custompage272960, R.id.Custompage272961 };
		for (int i = 0; i < items.length; i++) {
			shadowOf(activity).clickMenuItem(items[i]);
			assertEquals(PAGES[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(activity).clickMenuItem(R.id.about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		// The About message is the package's version name as DialogFactory reads it.
		assertEquals("1.0", shadowOf(about).getMessage().toString());
	}
}
