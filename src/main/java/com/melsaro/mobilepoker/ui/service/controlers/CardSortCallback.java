/*
 * Asks the UI to lay out the player's cards on the active table using a given card configuration.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface CardSortCallback extends Callback {
    void sortCards(final TableData activeTable, final PlayerData player, final CardConfig cardConfig);
}
