/*
 * Records the start of a player's time bank on that player, and tells the UI when it happens on
 * the table shown. The server's balance is in seconds; it is stored and dispatched in
 * milliseconds, alongside a local start timestamp.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TimeBankController extends DefaultController<TimeBankCallback> {

    private static final int MILLISECONDS_IN_SECOND = 1000;
    private final PokerData pokerData;

    public TimeBankController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTimeBankUsing(TimeBankStatusData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Needs both the table and its summaries; if either is missing, the message is dropped.
        if (tableData == null || tableData.getTableSummariesData() == null) {
            return;
        }
        // Only decides whether the UI is told; the player state below is updated for any table.
        boolean isActiveTable = pokerData.getActiveTableId() == data.getTableId();

        PlayerData player = tableData.getPlayer(data.getPlayerId());
        if (player != null) {

            // The start time is the local clock when this message is handled, not a time taken
            // from the message.
            player.setTimeBankStarted(System.currentTimeMillis());
            // The long cast makes the multiplication use long arithmetic, so large second counts
            // don't wrap as int; 30 seconds becomes 30000 ms.
            player.setTimeBalanceMillis(data.getTimeBalance() * (long) MILLISECONDS_IN_SECOND);

            if (isActiveTable) {
                // Sends the same millisecond value that was just stored on the player.
                dispatchData(timeBankCallback -> timeBankCallback.onTimeBankStart(data.getPlayerId(), data.getTimeBalance() * (long) MILLISECONDS_IN_SECOND));
            }
        }

    }
}
