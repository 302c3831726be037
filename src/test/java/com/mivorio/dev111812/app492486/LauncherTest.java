/*
 * Resolves the launcher intent for the package, builds the activity it names through Robolectric's
 * full start-up, and checks that it loads Custompage272959's bundled index page under the title
 * Page 1 with the action bar in the classic colour.
 */
package com.mivorio.dev111812.app492486;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the Android launcher does, prints what it shows, and so tests the job "open
 * the app". The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherOpensDefaultPageWithThemeColour() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivorio.dev111812.app492486");
		// Taking the class from the intent ties the test to the manifest's launcher entry; the
		// cast below fails unless that entry is Custompage272959.
		Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Custompage272959 activity = (Custompage272959) Robolectric.buildActivity(page, launch).setup().get();

		String url = shadowOf(activity.webView).getLastLoadedUrl();
		CharSequence title = activity.getSupportActionBar().getTitle();
		System.out.println("Loaded " + url + ", title \"" + title + "\"");
		assertEquals("file:///android_asset/Custompage272959/index.html", url);
		assertEquals("Page 1", title.toString());

		View bar = activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "android"));
		// The bar colour is read from the action bar container's private mBackground field by
		// reflection and must match the classic colour resource.
		assertEquals(activity.getResources().getColor(R.color.classic), ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
	}
}
