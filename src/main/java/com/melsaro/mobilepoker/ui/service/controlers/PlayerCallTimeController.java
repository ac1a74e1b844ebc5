/*
 * Forwards player call-time status updates to listeners as the currently active table, and skips
 * the notice when no table is active.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class PlayerCallTimeController extends DefaultController<PlayerCallTimeCallback> {

    private final PokerData pokerData;

    public PlayerCallTimeController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerCallTimeStatus(List<PlayerCallTimeData> players) {
        // The incoming player list is not passed on: listeners get the whole active table and read
        // call-time state from it. The null check runs inside the lambda, at call time.
        dispatchData(callback -> {
            final TableData tableData = pokerData.getActiveTable();
            if (tableData != null) {
                callback.onPlayersCallTimeStatusChanged(tableData);
            }
        });
    }
}
