/*
 * Callback notified when a player's time bank starts, with milliseconds.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface TimeBankCallback extends Callback {

    void onTimeBankStart(int playerId, long timeToStartMillis);
}
