/*
 * Switches the visible table to one where the player must act. This runs after a game status
 * change other than showdown, after an end of hand, or after a turn change, each on a table that
 * PokerData holds. It scans PokerData's tables for the first one passing shouldJumpToTable and
 * sends a LocalSwitchTableRequest for it. A turn change prefers its own table when that table
 * qualifies. No callbacks are dispatched, and the only state used is in PokerData.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class JumpToTableController extends DefaultController<Callback> {

    private final PokerData pokerData;
    private final LocalRequestHandler localRequestHandler;

    public JumpToTableController(PokerData pokerData, LocalRequestHandler localRequestHandler) {
        this.pokerData = pokerData;
        this.localRequestHandler = localRequestHandler;
    }

    @Override
    protected void handleGameStatusChanged(GameStatusChangedData gameStatusChangedData) {
        // Status changes for unknown tables, and SHOWDOWN changes, cause no switch.
        if (pokerData.getTableData(gameStatusChangedData.getIdTable()) != null) {
            if (gameStatusChangedData.getGameStatus() != GameStatus.SHOWDOWN) {
                final int idTableToJumpTo = getTableToJumpTo();

                if (idTableToJumpTo != -1) {
                    localRequestHandler.handleRequest(LocalSwitchTableRequest.create(idTableToJumpTo));
                }
            }
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        // The hand's own table only gates the scan; the switch may go to any qualifying table.
        if (pokerData.getTableData(endOfHandData.getIdTable()) == null) {
            return;
        }

        final int idTableToJumpTo = getTableToJumpTo();

        if (idTableToJumpTo != -1) {
            localRequestHandler.handleRequest(LocalSwitchTableRequest.create(idTableToJumpTo));
        }
    }


    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
        TableData tableData = pokerData.getTableData(playerTurnChangeData.getIdTable());

        // A missing table, or one without table information, causes no switch.
        if (tableData != null && tableData.getTableInformation() != null) {
            if (shouldJumpToTable(tableData)) {
                localRequestHandler.handleRequest(LocalSwitchTableRequest.create(playerTurnChangeData.getIdTable()));
            } else {
                final int idTableToJumpTo = getTableToJumpTo();

                if (idTableToJumpTo != -1) {
                    localRequestHandler.handleRequest(LocalSwitchTableRequest.create(idTableToJumpTo));
                }
            }
        }
    }

    /**
     * Returns the id of the first qualifying table in getTableIds order, or -1 when none
     * qualifies. The id comes from the table's own information rather than the key used to look it
     * up.
     */
    public int getTableToJumpTo() {
        for (int id : pokerData.getTableIds()) {
            TableData tableData = pokerData.getTableData(id);

            if (shouldJumpToTable(tableData)) {
                return tableData.getTableInformation().getId();
            }
        }

        return -1;
    }

    /**
     * A table qualifies only when PokerUtil.shouldJumpToReBuy accepts it and its last turn change
     * says it is this player's turn. Because && short-circuits, getPlayerTurnChangeData is only
     * read after the first check passes, and it must not be null then.
     */
    public boolean shouldJumpToTable(TableData tableData) {
        return PokerUtil.shouldJumpToReBuy(tableData, pokerData)
                && tableData.getPlayerTurnChangeData().isMyTurn();
    }
}
