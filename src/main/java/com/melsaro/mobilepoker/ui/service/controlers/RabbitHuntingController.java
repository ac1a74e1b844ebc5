/*
 * Routes the three rabbit-hunting server messages to listeners, each only for the active table.
 * Every handler first looks up the message's table in PokerData and returns if it is unknown. It
 * then compares the table id with the active table id, so messages for background tables are
 * silently dropped. The started message also needs the player to be found on that table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HideRabbitHuntingButtonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class RabbitHuntingController extends DefaultController<RabbitHuntingCallback> {

    private final PokerData pokerData;

    public RabbitHuntingController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleRabbitHunting(RabbitHuntingData rabbitHuntingData) {
        TableData tableData = pokerData.getTableData(rabbitHuntingData.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(rabbitHuntingData.getTableId())) {
            dispatchData(it -> it.offerRabbitHunting(tableData));
        }
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData startedRabbitHuntingData) {
        TableData tableData = pokerData.getTableData(startedRabbitHuntingData.getTableId());
        if (tableData == null) {
            return;
        }
        // The player is resolved from the table's own player list, so an id that is not seated
        // there produces no notification.
        PlayerData player = tableData.getPlayer(startedRabbitHuntingData.getPlayerId());
        if (player == null) {
            return;
        }
        if (isTableActive(startedRabbitHuntingData.getTableId())) {
            dispatchData(it -> it.rabbitHuntingStarted(player));
        }
    }

    @Override
    protected void handleHideRabbitHunting(HideRabbitHuntingButtonData hideRabbitHuntingButtonData) {
        TableData tableData = pokerData.getTableData(hideRabbitHuntingButtonData.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(hideRabbitHuntingButtonData.getTableId())) {
            dispatchData(RabbitHuntingCallback::hideRabbitHuntingButton);
        }
    }

    /**
     * Reads the active id from PokerData on each call, so it follows table switches; for example,
     * a message for table 12 while table 15 is active returns false.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
