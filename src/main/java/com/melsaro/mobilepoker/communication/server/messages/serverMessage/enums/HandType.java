/*
 * Pairs each hand ranking with an integer code: HIDDEN is 0, the ranks from HIGH to STRAIGHT_FLUSH
 * are 1 to 9, and the badugi hands start at 100. getByValue reverses this through a map filled
 * once from all constants and returns null for unmatched codes.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum HandType {
    HIDDEN(0),
    HIGH(1),
    PAIR(2),
    TWO_PAIR(3),
    TRIPLE(4),
    STRAIGHT(5),
    FLUSH(6),
    FULL_HOUSE(7),
    FOUR_OF_KIND(8),
    STRAIGHT_FLUSH(9),
    BADUGI_1_CARD(100),
    BADUGI_2_CARDS(101),
    BADUGI_3_CARDS(102),
    BADUGI_4_CARDS(103);

    private static final Map<Integer, HandType> map = new HashMap<>();

    static {
        for (HandType handType : HandType.class.getEnumConstants()) {
            map.put(handType.value, handType);
        }
    }
    private final int value;

    HandType(int value) {
        this.value = value;
    }

    public static HandType getByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return this.value;
    }
}
