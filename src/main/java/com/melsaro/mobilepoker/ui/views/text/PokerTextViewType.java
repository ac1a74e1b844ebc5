/*
 * Names the four colour roles a PokerTextView can take and maps the integer of its text type
 * attribute to one of them, so a layout value picks the role.
 */
package com.melsaro.mobilepoker.ui.views.text;

/**
 * Colour role of a PokerTextView, chosen with the text type attribute of the PokerTextView
 * styleable.
 */
public enum PokerTextViewType {
    NORMAL_TEXT,
    ACCENT_TEXT,
    PRIMARY_TEXT,
    INVERSE_TEXT;

    /**
     * The numbers follow the enum values of the XML attribute; 0, the default, is the normal text.
     * Any other value throws IllegalArgumentException.
     */
    static PokerTextViewType fromAttr(int attributeValue) {
        switch (attributeValue) {
            case 0:
                return NORMAL_TEXT;
            case 1:
                return ACCENT_TEXT;
            case 2:
                return PRIMARY_TEXT;
            case 3:
                return INVERSE_TEXT;
        }
        // Reached only for values outside 0 to 3, such as 4 or -1.
        throw new IllegalArgumentException();
    }
}
