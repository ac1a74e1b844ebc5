/*
 * Listener contract that receives player-online statistics exactly as delivered, with no other
 * context.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;

public interface PlayerOnlineCallback extends Callback {

    void playerOnline(StatsPlayerOnlineData statsPlayerOnlineData);
}
