/*
 * Told which player on which table was muted or unmuted.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public interface MuteEmoticonsCallback extends Callback {
    void onPlayerMuteUnmute(PlayerData player, int tableId);
}
