package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * View callback for triple draw tables: discard count changes, discarding the selected cards,
 * showing a player's replaced cards, and toggling a card's selection. The last two come with a
 * card layout config and the server HTTP string.
 */
public interface TripleDrawTableCallback extends Callback {
    void discardCardCountChanged(int count);
    void discardSelectedCards(int tableId, int handNumber, boolean replaceNone);
    void playerReplacedCards(PlayerData player, TableData tableData, CardConfig cardConfig, String serverConfig);
    void selectCard(TableData tableData, int index, boolean isSelected, CardConfig cardConfig, String serverConfig);
}
