/*
 * Enumerates the button kinds, each carrying the name used to look up its theme drawable. byValue
 * is filled once in the static initializer and maps that name back to its constant. fromAttr maps
 * the integer XML attribute value to a constant.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import java.util.HashMap;
import java.util.Map;

public enum PokerButtonType {
    TABLE_BUTTON_LEFT_1("table_button_left_1"),
    TABLE_BUTTON_LEFT_2("table_button_left_2"),
    TABLE_BUTTON_LEFT_3("table_button_left_3"),
    TABLE_BUTTON_LEFT_4("table_button_left_4"),
    TABLE_BUTTON_RIGHT_1("table_button_right_1"),
    TABLE_BUTTON_RIGHT_2("table_button_right_2"),
    TABLE_BUTTON_RIGHT_3("table_button_right_3"),
    MAIN_BUTTON("main_button"),
    ACCENT_BUTTON("accent_button");

    public final String realButtonName;
    private static final Map<String, PokerButtonType> byValue;

    static {
        byValue = new HashMap<String, PokerButtonType>();
        for (PokerButtonType type : PokerButtonType.class.getEnumConstants()) {
            byValue.put(type.realButtonName, type);
        }
    }

    PokerButtonType(String realButtonName) {
        this.realButtonName = realButtonName;
    }

    public static PokerButtonType getByValue(String val) {
        // Returns null for a name that no constant carries.
        return byValue.get(val);
    }

    /**
     * The attribute numbering does not follow declaration order: 0 is MAIN_BUTTON and 2 is
     * TABLE_BUTTON_LEFT_1, so ordinal() cannot replace this switch. Any other value throws.
     */
    static PokerButtonType fromAttr(int attributeValue) {
        switch (attributeValue) {
            case 0:
                return MAIN_BUTTON;
            case 1:
                return ACCENT_BUTTON;
            case 2:
                return TABLE_BUTTON_LEFT_1;
            case 3:
                return TABLE_BUTTON_LEFT_2;
            case 4:
                return TABLE_BUTTON_LEFT_3;
            case 5:
                return TABLE_BUTTON_LEFT_4;
            case 6:
                return TABLE_BUTTON_RIGHT_1;
            case 7:
                return TABLE_BUTTON_RIGHT_2;
            case 8:
                return TABLE_BUTTON_RIGHT_3;
        }
        throw new IllegalArgumentException();
    }
}
