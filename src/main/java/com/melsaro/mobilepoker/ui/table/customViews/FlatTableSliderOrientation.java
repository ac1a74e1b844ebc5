/*
 * Maps the integer orientation attribute onto a slider orientation; getByValue looks values up in
 * a table filled once from the enum constants and returns null for any other integer.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import java.util.HashMap;
import java.util.Map;

public enum FlatTableSliderOrientation {
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE(1);

    private final int value;
    private static final Map<Integer, FlatTableSliderOrientation> byValue = new HashMap<>();

    static
    {
        for (FlatTableSliderOrientation st: FlatTableSliderOrientation.class.getEnumConstants())
            byValue.put(st.value, st);
    }

    FlatTableSliderOrientation(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public static FlatTableSliderOrientation getByValue(int value)
    {
        return byValue.get(value);
    }
}
