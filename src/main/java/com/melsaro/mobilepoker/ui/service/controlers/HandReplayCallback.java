/*
 * Listener told when hand replay pauses, plays, steps forward or stops.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface HandReplayCallback extends Callback {

    void onHandReplayPaused();

    void onHandReplayPlay();

    void onHandReplayNext();

    void onHandReplayStopped();
}
