/*
 * Orientation values carrying a display label that toString returns. Each isAny and isRegular
 * check matches a single regular constant, so ANY and ANY_PORTRAIT satisfy none of them.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public enum ScreenOrientation {
	ANY("Any orientation"),
	ANY_PORTRAIT("Any portrait orientation"),

	REGULAR_LANDSCAPE("Landscape regular"), // simple landscape
	REGULAR_PORTRAIT("Portrait regular");	// simple portrait

	private final String name;

	ScreenOrientation(String nm) {
		name = nm;
	}

	public boolean isAnyLandscape() {
		return equals(REGULAR_LANDSCAPE);
	}

	public boolean isAnyPortrait() {
		return equals(REGULAR_PORTRAIT);
	}

	public boolean isRegularLandscape() {
		return (this == REGULAR_LANDSCAPE);
	}

	public boolean isRegularPortrait() {
		return (this == REGULAR_PORTRAIT);
	}

	@Override
	public String toString() {
		return name;
	}
}
