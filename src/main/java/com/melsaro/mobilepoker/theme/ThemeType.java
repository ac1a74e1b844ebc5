/*
 * Two theme variants, told apart by whether an action bar is shown.
 */
package com.melsaro.mobilepoker.theme;

public enum ThemeType {
    THEME_WITH_ACTION_BAR,
    THEME_NO_ACTION_BAR
}
