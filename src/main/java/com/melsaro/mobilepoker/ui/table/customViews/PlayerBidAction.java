/*
 * Lists the kinds of chip posting a player can make, from call to all-in.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

public enum PlayerBidAction {
    CALL, BET, RAISE, SMALL_BLIND, BIG_BLIND, ANTE, ROCK, STRADDLE, ALL_IN
}
