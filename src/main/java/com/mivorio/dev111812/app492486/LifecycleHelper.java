package com.mivorio.dev111812.app492486;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hooks for what a page places in its content layout. The pages use LayoutMode.NONE, which places
 * nothing, so there is nothing to do in any of them.
 */
public final class LifecycleHelper {

	private LifecycleHelper() { }

	/**
	 * These are empty because LayoutMode has only NONE. A new mode that places anything needs its
	 * work added to these hooks.
	 */
	public static void attach(Activity activity, LinearLayout contentLayout, LayoutMode mode) { }

	public static void onStart(Activity activity) { }

	public static void onResume(Activity activity) { }

	public static void onPause(Activity activity) { }

	public static void onStop(Activity activity) { }

	public static void onDestroy(Activity activity) { }

	public static void onBackPressed(Activity activity) { }
}
