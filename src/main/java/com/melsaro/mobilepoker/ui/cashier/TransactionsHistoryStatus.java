/*
 * Status codes 0 to 3 of a history transaction. getValue gives a status's code, and getByValue
 * maps a code back through a map filled when the class loads.
 */
package com.melsaro.mobilepoker.ui.cashier;

import java.util.HashMap;
import java.util.Map;

public enum TransactionsHistoryStatus {
    NOT_DEFINED(0),
    CONFIRMED(1),
    PENDING(2),
    CANCELLED(3);

    private final int value;

    TransactionsHistoryStatus(final int value) {
        this.value = value;
    }

    private static final Map<Integer, TransactionsHistoryStatus> byValue = new HashMap<>();

    static {
        for (final TransactionsHistoryStatus e : TransactionsHistoryStatus.class.getEnumConstants()) {
            byValue.put(e.value, e);
        }
    }

    /**
     * Codes outside 0 to 3 return null.
     */
    public static TransactionsHistoryStatus getByValue(final int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
