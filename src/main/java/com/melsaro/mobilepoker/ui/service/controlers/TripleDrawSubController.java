/*
 * Keeps per-player triple draw state in PokerData's table data: how many cards a player replaced,
 * the turn marker during the replace phase, and a reset of replaced counts for all listed players.
 * It is not a controller subclass and dispatches nothing. Callers invoke its methods directly and
 * read the updated TableData afterwards.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TripleDrawSubController {

    private final PokerData pokerData;

    public TripleDrawSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    public void handleReplaceCardsOver(ReplaceCardsOverData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Messages for unknown tables or tables without loaded information are dropped, as are
        // those naming a player not found at the table.
        if (tableData != null && tableData.getTableInformation() != null) {
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player == null) {
                return;
            }
            player.addReplacedCard(data.getReplacedCount());
        }
    }

    public void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null && tableData.getTableInformation() != null) {
            tableData.getTableInformation().setCurrentPlayerTurn(data.getPlayerId());
            // The turn-change data receives the same player id as the table information, with the
            // user's own member id stored next to it.
            tableData.getPlayerTurnChangeData().setIdPlayer(data.getPlayerId());
            tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
        }
    }

    public void clearCardsReplacedForAllPlayers(TableData activeTableData) {
        // Unlike the other methods, this needs non-null table data and table information; a null
        // player list means nothing to reset, and null entries are skipped.
        if (activeTableData.getTableInformation().getPlayers() != null) {
            for (PlayerData player : activeTableData.getTableInformation().getPlayers()) {
                if (player != null) {
                    player.resetReplacedCards();
                }
            }
        }
    }

}
