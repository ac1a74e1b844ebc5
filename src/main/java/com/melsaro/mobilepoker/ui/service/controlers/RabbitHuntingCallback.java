/*
 * Listener contract for the three rabbit-hunting UI events: offering it on a table, announcing
 * which player started it, and hiding its button.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface RabbitHuntingCallback extends Callback {

    void offerRabbitHunting(TableData tableData);

    void rabbitHuntingStarted(PlayerData player);

    void hideRabbitHuntingButton();
}
