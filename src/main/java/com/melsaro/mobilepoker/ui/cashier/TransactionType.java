/*
 * Maps numeric transaction type codes to named constants. getByValue uses a static map that is
 * filled from each constant's code when the class loads.
 */
package com.melsaro.mobilepoker.ui.cashier;

import java.util.HashMap;
import java.util.Map;

public enum TransactionType {
    DEPOSIT(1),
    WITHDRAWAL(2),
    TRANSFER(3),
    WITHDRAWAL_CANCELED(4),
    TRANSFER_FROM(5),
    RABBIT_HUNTING(39),
    GIFT_SIGNUP_BONUS(60),
    GIFT_DEPOSIT_BONUS(61),
    GIFT_REFER_A_FRIEND_REGISTER(62),
    GIFT_RAKEBACK_BONUS(63),
    GIFT_REFER_A_FRIEND_REFERRER(64),
    JACKPOT(67),
    GIFT_OTHER(69),
    INCOME_PAYOUT(70),
    RAKEBACK(70);

    private final int value;

    TransactionType(final int value) {
        this.value = value;
    }

    private static final Map<Integer, TransactionType> byValue = new HashMap<>();

    static {
        // Runs after the constants are created, so each one is there to be indexed.
        for (final TransactionType e : TransactionType.class.getEnumConstants()) {
            byValue.put(e.value, e);
        }
    }

    /**
     * Returns null for a code with no constant, such as 6.
     */
    public static TransactionType getByValue(final int value) {
        return byValue.get(value);
    }
}
