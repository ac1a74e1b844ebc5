/*
 * Kinds of verification image, each with an integer code. getByValue turns a code back into a
 * constant through a map filled once from every constant, and returns null for an unknown code.
 */
package com.melsaro.mobilepoker.ui.cashier;

import java.util.HashMap;
import java.util.Map;

public enum VerifyImageType {
    IDENTIFICATION(1),
    ADDRESS_VERIFICATION(2),
    OTHER(3);

    private final int value;

    VerifyImageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


    private final static Map<Integer, VerifyImageType> byValue = new HashMap<>();

    static {
        for (VerifyImageType item : VerifyImageType.class.getEnumConstants()) {
            byValue.put(item.value, item);
        }
    }

    public static VerifyImageType getByValue(int value) {
        return byValue.get(value);
    }
}
