/*
 * Maps account kinds to numeric codes and back; the static block indexes every constant by its
 * code at class load, so getByValue is one map lookup that returns null for unknown codes.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum AccountType {
    CASH(0b1),
    CASH_ON_TABLE(0b10),
    CASH_ON_HOLD(0b100),
    CASH_INCOME(0b1000),
    CASH_TOKEN(0b10000),
    POINTS_TO_UNLOCK(0b11001000),
    POINTS(0b1000000000);

    private static final Map map = new HashMap();

    static {
        for (AccountType accountType : AccountType.class.getEnumConstants()) {
            // Keys box to Long, which matches the Long that getByValue's long argument boxes to.
            map.put(accountType.value, accountType);
        }
    }
    private final long value;

    AccountType(int value) {
        this.value = value;
    }

    public static AccountType getByValue(long value) {
        return (AccountType) map.get(value);
    }

    public long getValue() {
        return this.value;
    }
}
