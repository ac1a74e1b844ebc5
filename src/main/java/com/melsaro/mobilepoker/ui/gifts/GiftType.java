/*
 * Maps the numeric gift type codes found in GiftData to constants, with a reverse lookup from code
 * to constant.
 */
package com.melsaro.mobilepoker.ui.gifts;

import java.util.HashMap;
import java.util.Map;

public enum GiftType {
    SIGNUP_BONUS(1),
    DEPOSIT_BONUS(2),
    RAKE_BACK(3),
    REFER_A_FRIEND_INVITED(4),
    REFER_A_FRIEND_REFERRER(5),
    FREE_ROLLS(10);

    private final int value;

    GiftType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Filled by the static block below once every constant exists; getByValue returns null for a
     * code with no constant, such as 6.
     */
    private static final Map<Integer, GiftType> byValue = new HashMap<>();

    static {
        for (GiftType type : GiftType.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    public static GiftType getByValue(int value) {
        return byValue.get(value);
    }
}
