package com.mivorio.dev111812.app492486;

import android.content.Context;

/** Gives the colour of a theme, read from the colour resource of the theme's name. */
public class ThemeProvider {

	public int getThemeValue(Context context, String name) {
		// getIdentifier returns 0 for an unknown name, and getColor(0) then throws
		// Resources.NotFoundException.
		return context.getResources().getColor(
				context.getResources().getIdentifier(name, "color", context.getPackageName()));
	}
}
