/*
 * Two groups of betting buttons, pre-flop and post-flop, each with an int code; a static map
 * filled once at class load turns a code back into its constant.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import java.util.HashMap;
import java.util.Map;

public enum ButtonType {

    PRE_FLOP(0),
    POST_FLOP(1);

    private static final Map<Integer, ButtonType> byValue = new HashMap<>();
    private final int type;

    static {
        for (ButtonType type : ButtonType.class.getEnumConstants()) {
            byValue.put(type.type, type);
        }
    }

    ButtonType(int type) {
        this.type = type;
    }

    public static ButtonType getByValue(int intValue) {
        // A code with no constant returns null.
        return byValue.get(intValue);
    }

    public int getType() {
        return type;
    }
}
