/*
 * Routes user action requests for the active table. Sit-out, I-am-back, leave and home are handled
 * here, as are back actions when the player is not seated or no table is active. These send either
 * a player status change to the server or a local leave or navigation request. Every other action,
 * and a back press while seated at the active table, is passed to PerformActionCallback listeners.
 * The table and player are resolved on each request from PokerData's active table id and the
 * member profile id.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class PerformUserActionController extends DefaultController<PerformActionCallback> {

    private final PokerData pokerData;
    private final LocalRequestHandler localRequestHandler;
    private final MessageSender<MessageRequest> messageSender;

    public PerformUserActionController(PokerData pokerData,
            LocalRequestHandler localRequestHandler,
            MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.localRequestHandler = localRequestHandler;
        this.messageSender = messageSender;
    }

    @Override
    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData performActionData) {
        // Server actions run once, before and apart from the listeners.
        if(!performServerAction(performActionData.getPerformActionType())) {
            dispatchData(callback -> callback.doAction(performActionData.getPerformActionType()));
        }
    }

    /**
     * Returns true when the action was fully handled here; false lets the caller dispatch it to
     * listeners. A null player means sit-out actions send nothing, and GO_BACK at an active table
     * sends a leave request.
     */
    private boolean performServerAction(LocalUserInteractionPerformActionData.PerformActionType actionType) {
        int tableId = pokerData.getActiveTableId();
        TableData activeTable = pokerData.getActiveTable();
        PlayerData player = pokerData.getPlayer(pokerData.getActiveTableId(), pokerData.getMemberProfile().getId());

        switch (actionType) {
            case SIT_OUT_NEXT_HAND:
                sendSitoutStatusRequest(activeTable, player, tableId, PlayerStatus.SIT_OUT_NEXT_HAND);
                return true;
            case SIT_OUT_NEXT_BB:
                sendSitoutStatusRequest(activeTable, player, tableId, PlayerStatus.SIT_OUT_NEXT_BB);
                return true;
            case SIT_OUT_I_AM_BACK:
                sendSitoutStatusRequest(activeTable, player, tableId, PlayerStatus.READY);
                return true;
            case LEAVE_TABLE:
                if (activeTable != null) {
                    int activeId = activeTable.getTableInformation().getId();
                    localRequestHandler.handleRequest(LocalLeaveTableRequest.create(activeId));
                } else {
                    localRequestHandler.handleRequest(LocalUserInteractionRequest.navigate(NavigationItemType.FINISH_ACTIVITY));
                }
                return true;
            case GO_BACK:
                // With no active table, GO_BACK finishes the activity and then breaks to return
                // false, so listeners also receive GO_BACK.
                if (activeTable == null) {
                    localRequestHandler.handleRequest(LocalUserInteractionRequest.navigate(NavigationItemType.FINISH_ACTIVITY));
                    break;
                }

                if (player == null) {
                    localRequestHandler.handleRequest(LocalLeaveTableRequest.create(tableId));
                    return true;
                }
                // A player seated at the active table triggers nothing here, and GO_BACK goes to
                // the listeners.
                break;
            case GO_HOME:
                // The active table id is cleared before the activity finishes, so later lookups in
                // PokerData see no active table.
                pokerData.removeActiveTableId();
                localRequestHandler.handleRequest(LocalUserInteractionRequest.navigate(NavigationItemType.FINISH_ACTIVITY));
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Asks for the leave dialog only on non-tournament tables, and only when the player's
     * call-time data refers to this same table and says the player cannot leave yet.
     */
    private boolean shouldShowLeaveDialog(TableData tableData, PlayerData playerData) {
        PlayerCallTimeData playerCallTime = playerData.getPlayerCallTimeData();
        boolean showDialog = false;
        if(playerCallTime != null && !tableData.isTournament()) {
            PlayerCallTimeData data = playerData.getPlayerCallTimeData();
            if(tableData.getTableSummariesData().getId() == data.getTableId()) {
                showDialog = !data.isCanLeaveTable();
            }
        }
        return showDialog;
    }

    private void sendSitoutStatusRequest(TableData tableData, PlayerData playerData, int tableId, PlayerStatus playerStatus) {
        if (playerData == null) {
            return;
        }

        // A READY player on a table that is not a hand replay, and who is under a call-time
        // restriction, gets the leave-table dialog instead of a status change.
        if (playerData.getStatus() == PlayerStatus.READY.getValue() && !tableData.isHandReplay() && shouldShowLeaveDialog(tableData, playerData)) {
            localRequestHandler.handleRequest(LocalUserInteractionRequest.navigate(NavigationItemType.SHOW_LEAVE_TABLE_DIALOG));
        } else {
            // Status toggles. From READY, the requested status is sent; from any other status,
            // READY is sent. For example, SIT_OUT_NEXT_BB from READY sends SIT_OUT_NEXT_BB, while
            // the same action from a sitting-out status sends READY.
            int newStatus = playerData.getStatus() == PlayerStatus.READY.getValue() ? playerStatus.getValue() : PlayerStatus.READY.getValue();
            messageSender.sendMessage(ChangePlayerStatusRequest.create(tableId, newStatus));
        }
    }
}
