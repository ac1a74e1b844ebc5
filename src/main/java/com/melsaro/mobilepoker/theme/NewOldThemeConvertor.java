/*
 * Maps a button asset name to its legacy asset name through PokerButtonType. Left 1 and left 2 get
 * their own names, while left 3, left 4 and the three right buttons share one. Any other type, or
 * an unknown name, yields null.
 */
package com.melsaro.mobilepoker.theme;

import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;

/**
 * Converts the new naming of the button type to the old one.
 */
@Deprecated
public class NewOldThemeConvertor {

    public static String getOldAssetName(String realButtonAssetName) {
        PokerButtonType buttonType = PokerButtonType.getByValue(realButtonAssetName);

        if (buttonType == null) {
            return null;
        }

        switch (buttonType) {
            case TABLE_BUTTON_LEFT_1:
                return "fold";
            case TABLE_BUTTON_LEFT_2:
                return "call";
            case TABLE_BUTTON_LEFT_3:
            case TABLE_BUTTON_LEFT_4:
            case TABLE_BUTTON_RIGHT_1:
            case TABLE_BUTTON_RIGHT_2:
            case TABLE_BUTTON_RIGHT_3:
                return "vertical_betting_default";
            default:
                return null;
        }
    }
}
