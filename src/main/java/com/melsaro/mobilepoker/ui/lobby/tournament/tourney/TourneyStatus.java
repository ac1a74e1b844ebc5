/*
 * Maps each tournament status to the integer code the server sends, with a lookup table built once
 * when the enum loads so that codes can be turned back into constants.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import java.util.HashMap;
import java.util.Map;

public enum TourneyStatus {

    HIDDEN(0),ANNOUNCED(1), REGISTRATION_OPEN(2), RUNNING_WITH_LATE_REGISTRATION(3), RUNNING_REGISTRATION_CLOSED(4), COMPLETED(5), CANCELED(6);

    private final Integer value;

    TourneyStatus(Integer value) {
        this.value = value;
    }

    private static final Map<Integer, TourneyStatus> byValue = new HashMap<>();

    static {
        for (TourneyStatus status : TourneyStatus.class.getEnumConstants()) {
            byValue.put(status.value, status);
        }
    }

    /**
     * Returns null for a code that has no constant, for example 7 or null.
     */
    public static TourneyStatus getByValue(Integer value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
