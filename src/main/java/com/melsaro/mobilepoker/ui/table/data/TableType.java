/*
 * Maps each kind of table list to the integer code it is exchanged under, and maps codes back to
 * kinds.
 */
package com.melsaro.mobilepoker.ui.table.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Kinds of table lists. The value is the wire code used for the "Type" of summaries and the
 * "TableType" of Filters, the key of the per-type filters map and the lobby page id.
 */
public enum TableType {
    ALL(0),
    RING(1),
    SIT_N_GO(2),
    TOURNAMENT(3),
    SPIN_N_GO(4),
    PLAY_NOW(5);

    private final int value;

    TableType(int value) {
        this.value = value;
    }

    /**
     * Filled by the static block once all constants exist; each lookup is a single map get.
     */
    private static final Map<Integer, TableType> byValue = new HashMap<>();

    static {
        for (TableType tableType : TableType.class.getEnumConstants()) {
            // Each listed code is distinct, so no entry overwrites another; a duplicate code would
            // leave only the later constant reachable.
            byValue.put(tableType.value, tableType);
        }
    }

    /**
     * Returns null for a value that is not listed.
     */
    public static TableType getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
