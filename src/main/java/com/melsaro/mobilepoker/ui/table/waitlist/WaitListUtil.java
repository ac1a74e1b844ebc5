/*
 * A linear scan that reports whether the player's name equals any entry; null entries never match.
 */
package com.melsaro.mobilepoker.ui.table.waitlist;

import java.util.List;

public class WaitListUtil {
    public static boolean isPlayerInList(String player, List<String> names) {
        for (String name : names) {
            if (player.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
