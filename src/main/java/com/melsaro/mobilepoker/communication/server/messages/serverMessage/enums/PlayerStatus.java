/*
 * Links each seat status to an integer code from 1 to 8 and back; the static block fills the
 * lookup map from every constant at class load, so getByValue returns null for 0 or any code above
 * 8.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum PlayerStatus {
    READY(1),
    SIT_OUT(2),
    DISCONNECTED(3),
    SIT_OUT_NEXT_HAND(4),
    LEFT_NEXT_HAND(5),
    CASHIER(6),
    LEAVE_SEAT(7),
    SIT_OUT_NEXT_BB(8);

    private static final Map<Integer, PlayerStatus> map = new HashMap<>();

    static {
        for (PlayerStatus playerStatus : PlayerStatus.class.getEnumConstants()) {
            map.put(playerStatus.value, playerStatus);
        }
    }
    private final int value;

    PlayerStatus(int value) {
        this.value = value;
    }

    public static PlayerStatus getByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return this.value;
    }
}
