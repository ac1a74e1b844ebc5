/*
 * Handles the server's responses to mute and unmute requests for a player at a table. Both
 * responses take the same path. The table is looked up in PokerData and must be the active table,
 * and the player is fetched from that table data before listeners are told. Muted-player join and
 * list messages go to the parent's handling unchanged.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class MuteEmoticonsController extends DefaultController<MuteEmoticonsCallback> {
    private final PokerData pokerData;

    public MuteEmoticonsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData data) {
        super.handleMutedPlayerJoinsData(data);
    }

    @Override
    protected void handleMutedPlayersData(MutedPlayersData data) {
        super.handleMutedPlayersData(data);
    }

    @Override
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData data) {
        processMuteUnmute(data);
    }

    @Override
    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData data) {
        processMuteUnmute(data);
    }

    /**
     * Each check can end the method silently without notifying listeners: an unknown table, a
     * table that is not active, or a player absent from the table data.
     */
    private void processMuteUnmute(MuteUnmutePlayerResponseData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        if(this.pokerData.getActiveTableId() != data.getTableId()) {
            return;
        }

        // The player id is narrowed to int to match TableData.getPlayer.
        PlayerData player = tableData.getPlayer((int) data.getPlayerId());
        if (player == null) {
            return;
        }
        dispatchData(callback -> callback.onPlayerMuteUnmute(player, data.getTableId()));
    }
}
