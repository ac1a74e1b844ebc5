/*
 * Relays player-online statistics to listeners unchanged; it needs no PokerData because it neither
 * keeps nor reads any state.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

public class PlayerOnlineController extends DefaultController<PlayerOnlineCallback> {

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {
        dispatchData(it -> it.playerOnline(statsPlayerOnlineData));
    }
}
