/*
 * Listener contract for two player events: toggling the display of a player's folded cards with a
 * layout config, and showing a player's info with note, note colour, currency, table id and server
 * address.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;

public interface PlayerInfoCallback extends Callback {

    void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean show);

    void onPlayerInfo(boolean isMe, String serverHttp, PlayerData player, String note, int noteColorId, CurrencyData currencyData, int tableId);
}
