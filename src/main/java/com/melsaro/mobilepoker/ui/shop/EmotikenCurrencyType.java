/*
 * Maps the numeric shop currency setting to DIAMONDS (0) or COINS (1) through a lookup map filled
 * once when the enum is loaded.
 */
package com.melsaro.mobilepoker.ui.shop;

import java.util.HashMap;
import java.util.Map;

public enum EmotikenCurrencyType {
    DIAMONDS(0), COINS(1);

    private static final Map<Integer, EmotikenCurrencyType> byValue = new HashMap<>();
    static {
        for (EmotikenCurrencyType type : EmotikenCurrencyType.class.getEnumConstants()) {
            byValue.put(type.type, type);
        }
    }

    private final int type;

    EmotikenCurrencyType(int type) {
        this.type = type;
    }

    /**
     * Returns null for any value other than 0 or 1.
     */
    public static EmotikenCurrencyType getByValue(int type) {
        return byValue.get(type);
    }
}
