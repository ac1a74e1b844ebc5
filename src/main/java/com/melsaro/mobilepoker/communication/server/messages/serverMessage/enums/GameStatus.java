/*
 * Translates game stages to integer codes and back through a map built once from all constants;
 * getByValue returns null for a code no constant has, such as 7.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum GameStatus {
    WAITING_PLAYERS(1),
    PRE_FLOP(2),
    FLOP(3),
    TURN(4),
    RIVER(5),
    SHOWDOWN(6),
    SEVENTH_STREET(0b1000),
    TRIPLE_DRAW_BETTING_ROUND_1(0b1001),
    REPLACE_CARDS_1(0b1011),
    TRIPLE_DRAW_BETTING_ROUND_2(0b1100),
    REPLACE_CARDS_2(0b1101),
    TRIPLE_DRAW_BETTING_ROUND_3(0b1110),
    REPLACE_CARDS_3(0b1111),
    TRIPLE_DRAW_BETTING_ROUND_4(0b10000);

    /**
     * Declared before the static block so the map already exists when the block fills it.
     */
    private static final Map<Integer, GameStatus> map = new HashMap<>();

    static {
        for (GameStatus gameStatus : GameStatus.class.getEnumConstants()) {
            map.put(gameStatus.value, gameStatus);
        }
    }
    private final int value;

    GameStatus(int value) {
        this.value = value;
    }

    public static GameStatus getByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return  this.value;
    }

    /**
     * True only for the three replace-cards stages, not for the betting rounds between them.
     */
    public boolean isCardReplacing() {
        return this == REPLACE_CARDS_1 || this == REPLACE_CARDS_2 || this == REPLACE_CARDS_3;
    }
}
