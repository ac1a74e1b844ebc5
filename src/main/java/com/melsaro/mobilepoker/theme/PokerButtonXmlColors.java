/*
 * Builds gradient colour sets for themed buttons from the app's colour resources.
 * getColorIntsForButton picks six resource ids for a PokerButtonType, and makeButtonColorsFromXml
 * resolves them into default, pressed and disabled start/end colours. makeMapOfButtonColorsFromXml
 * repeats this for nine button types, keyed by realButtonName. Colours are resolved on every call,
 * and nothing is cached.
 */
package com.melsaro.mobilepoker.theme;

import android.content.res.Resources;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;

import java.util.HashMap;

public class PokerButtonXmlColors {

    /**
     * Returns a new HashMap on each call, so callers can change it without affecting other
     * callers.
     */
    public static HashMap<String, ButtonColorsVariants> makeMapOfButtonColorsFromXml(Resources res) {
        HashMap<String, ButtonColorsVariants> buttonsColorMap = new HashMap<>();

        // A type added to this list also needs a case in getColorIntsForButton. Otherwise the
        // default branch throws IllegalStateException and no map is returned.
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_LEFT_1.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_LEFT_1, res));
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_LEFT_2.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_LEFT_2, res));
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_LEFT_3.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_LEFT_3, res));
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_LEFT_4.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_LEFT_4, res));
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_RIGHT_1.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_RIGHT_1, res));
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_RIGHT_2.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_RIGHT_2, res));
        buttonsColorMap.put(PokerButtonType.TABLE_BUTTON_RIGHT_3.realButtonName, makeButtonColorsFromXml(PokerButtonType.TABLE_BUTTON_RIGHT_3, res));
        buttonsColorMap.put(PokerButtonType.MAIN_BUTTON.realButtonName, makeButtonColorsFromXml(PokerButtonType.MAIN_BUTTON, res));
        buttonsColorMap.put(PokerButtonType.ACCENT_BUTTON.realButtonName, makeButtonColorsFromXml(PokerButtonType.ACCENT_BUTTON, res));

        return buttonsColorMap;
    }
    /**
     * Callable for a single type. Any type outside the nine switch cases throws
     * IllegalStateException before any colour is read.
     */
    public static ButtonColorsVariants makeButtonColorsFromXml(PokerButtonType buttonType, Resources res) {
        // The array layout is fixed: indices 0–1 are default, 2–3 pressed and 4–5 disabled, each
        // pair start then end. For example, colorArray[3] is the pressed end colour.
        int[] colorArray = getColorIntsForButton(buttonType);
        ButtonColorsVariants buttonColorsVariants = new ButtonColorsVariants();

        // Each state gets its own new ButtonColor, so the three variants never share an instance.
        buttonColorsVariants.defaultButtonColor = new ButtonColor();
        // The one-argument Resources.getColor returns a packed ARGB int, ignores the current
        // theme, and throws Resources.NotFoundException for an id that does not resolve.
        buttonColorsVariants.defaultButtonColor.setStartColor(
            res.getColor(colorArray[0])
        );
        buttonColorsVariants.defaultButtonColor.setEndColor(
            res.getColor(colorArray[1])
        );

        buttonColorsVariants.pressedButtonColor = new ButtonColor();
        buttonColorsVariants.pressedButtonColor.setStartColor(
            res.getColor(colorArray[2])
        );
        buttonColorsVariants.pressedButtonColor.setEndColor(
            res.getColor(colorArray[3])
        );

        buttonColorsVariants.disabledButtonColor = new ButtonColor();
        buttonColorsVariants.disabledButtonColor.setStartColor(
            res.getColor(colorArray[4])
        );
        buttonColorsVariants.disabledButtonColor.setEndColor(
            res.getColor(colorArray[5])
        );

        return buttonColorsVariants;
    }

    /**
     * Returns resource ids, not colours; makeButtonColorsFromXml resolves them through Resources.
     */
    private static int[] getColorIntsForButton(PokerButtonType buttonType) {
        int defaultStart;
        int defaultEnd;
        int pressedStart;
        int pressedEnd;
        int disabledStart;
        int disabledEnd;

        // Every case assigns all six locals before break, which Java's definite-assignment rule
        // needs for the return below. A null buttonType throws NullPointerException here instead
        // of reaching default.
        switch (buttonType) {

            // Each case follows the resource naming pattern of button, state and start or end. A
            // new case must supply all six ids, or the method no longer compiles.
            case TABLE_BUTTON_LEFT_1:
                defaultStart = R.color.table_button_left_1_default_start;
                defaultEnd = R.color.table_button_left_1_default_end;
                pressedStart = R.color.table_button_left_1_pressed_start;
                pressedEnd = R.color.table_button_left_1_pressed_end;
                disabledStart = R.color.table_button_left_1_disabled_start;
                disabledEnd = R.color.table_button_left_1_disabled_end;
                break;
            case TABLE_BUTTON_LEFT_2:
                defaultStart = R.color.table_button_left_2_default_start;
                defaultEnd = R.color.table_button_left_2_default_end;
                pressedStart = R.color.table_button_left_2_pressed_start;
                pressedEnd = R.color.table_button_left_2_pressed_end;
                disabledStart = R.color.table_button_left_2_disabled_start;
                disabledEnd = R.color.table_button_left_2_disabled_end;
                break;
            case TABLE_BUTTON_LEFT_3:
                defaultStart = R.color.table_button_left_3_default_start;
                defaultEnd = R.color.table_button_left_3_default_end;
                pressedStart = R.color.table_button_left_3_pressed_start;
                pressedEnd = R.color.table_button_left_3_pressed_end;
                disabledStart = R.color.table_button_left_3_disabled_start;
                disabledEnd = R.color.table_button_left_3_disabled_end;
                break;
            case TABLE_BUTTON_LEFT_4:
                defaultStart = R.color.table_button_left_4_default_start;
                defaultEnd = R.color.table_button_left_4_default_end;
                pressedStart = R.color.table_button_left_4_pressed_start;
                pressedEnd = R.color.table_button_left_4_pressed_end;
                disabledStart = R.color.table_button_left_4_disabled_start;
                disabledEnd = R.color.table_button_left_4_disabled_end;
                break;
            case TABLE_BUTTON_RIGHT_1:
                defaultStart = R.color.table_button_right_1_default_start;
                defaultEnd = R.color.table_button_right_1_default_end;
                pressedStart = R.color.table_button_right_1_pressed_start;
                pressedEnd = R.color.table_button_right_1_pressed_end;
                disabledStart = R.color.table_button_right_1_disabled_start;
                disabledEnd = R.color.table_button_right_1_disabled_end;
                break;
            case TABLE_BUTTON_RIGHT_2:
                defaultStart = R.color.table_button_right_2_default_start;
                defaultEnd = R.color.table_button_right_2_default_end;
                pressedStart = R.color.table_button_right_2_pressed_start;
                pressedEnd = R.color.table_button_right_2_pressed_end;
                disabledStart = R.color.table_button_right_2_disabled_start;
                disabledEnd = R.color.table_button_right_2_disabled_end;
                break;
            case TABLE_BUTTON_RIGHT_3:
                defaultStart = R.color.table_button_right_3_default_start;
                defaultEnd = R.color.table_button_right_3_default_end;
                pressedStart = R.color.table_button_right_3_pressed_start;
                pressedEnd = R.color.table_button_right_3_pressed_end;
                disabledStart = R.color.table_button_right_3_disabled_start;
                disabledEnd = R.color.table_button_right_3_disabled_end;
                break;
            // The two non-table buttons use the same six-colour layout under their own resource
            // names.
            case MAIN_BUTTON:
                defaultStart = R.color.main_button_default_start;
                defaultEnd = R.color.main_button_default_end;
                pressedStart = R.color.main_button_pressed_start;
                pressedEnd = R.color.main_button_pressed_end;
                disabledStart = R.color.main_button_disabled_start;
                disabledEnd = R.color.main_button_disabled_end;
                break;
            case ACCENT_BUTTON:
                defaultStart = R.color.accent_button_default_start;
                defaultEnd = R.color.accent_button_default_end;
                pressedStart = R.color.accent_button_pressed_start;
                pressedEnd = R.color.accent_button_pressed_end;
                disabledStart = R.color.accent_button_disabled_start;
                disabledEnd = R.color.accent_button_disabled_end;
                break;
            // Reached by any PokerButtonType without a case above. Both public methods in this
            // class propagate the exception unchanged.
            default:
                throw new IllegalStateException("Not implemented!");
        }

        // The order must match the indices read in makeButtonColorsFromXml. Swapping two entries
        // would silently swap those colours on screen.
        return new int[] { defaultStart, defaultEnd, pressedStart, pressedEnd, disabledStart, disabledEnd};
    }

}
