package com.mivorio.dev111812.app492486;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/** Action bar theming and the menu shared by all pages. */
public final class ActionBarHelper {

	private ActionBarHelper() { }

	/** The saved theme's index in the themes array, 0 when none is saved. */
	public static int getThemeIndex(Activity activity) {
		String theme = PreferenceManager.getDefaultSharedPreferences(activity).getString("theme", null);
		// indexOf gives -1 when no theme is saved (null) or when the saved name is not in the
		// themes array. Math.max turns that into 0, the first theme.
		return Math.max(0, Arrays.asList(activity.getResources().getStringArray(R.array.themes)).indexOf(theme));
	}

	public static void configureActionBar(ActionBar actionBar, boolean homeAsUp, int color) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}

	public static void applyTheme(Activity activity, ActionBar actionBar, int themeIndex) {
		updateActionBar(actionBar, themeIndex);
	}

	/** Gives the bar the colour of the theme at themeIndex. */
	public static void updateActionBar(ActionBar actionBar, int themeIndex) {
		// A page without an action bar passes null, and nothing changes then.
		if (actionBar != null) {
			Context context = actionBar.getThemedContext();
			// themeIndex must lie within the themes array, or this throws
			// ArrayIndexOutOfBoundsException. getThemeIndex only returns such an index.
			String theme = context.getResources().getStringArray(R.array.themes)[themeIndex];
			actionBar.setBackgroundDrawable(new ColorDrawable(new ThemeProvider().getThemeValue(context, theme)));
		}
	}

	public static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/** Opens the page of a page item, or the About dialog; returns whether the item was handled. */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.Custompage272959:
			activity.startActivity(new Intent(activity, Custompage272959.class));
			return true;
		case R.id.Custompage272960:
			activity.startActivity(new Intent(activity, Custompage272960.class));
			return true;
		case R.id.Custompage272961:
			activity.startActivity(new Intent(activity, Custompage272961.class));
			return true;
		case R.id.about:
			// Dialog id 0 is the About dialog that DialogFactory.createDialog builds.
			activity.showDialog(0);
			return true;
		default:
			// Other items are left to the caller, for example the page's own refresh item.
			return false;
		}
	}
}
