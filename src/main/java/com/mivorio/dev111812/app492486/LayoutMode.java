package com.mivorio.dev111812.app492486;

/** What a page places in its content layout. */
public enum LayoutMode {
	/** Nothing is placed. */
	NONE
}
