/*
 * Re-evaluates chat availability when hand, player, table or profile events arrive. Each handler
 * finds the TableData concerned and passes it to the callbacks with the member profile and the
 * chat flag from settings. Hand and player events use enableChat, and table-level changes use
 * onTableChanged.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class EnableChatController extends DefaultController<EnableChatCallback> {
    private final PokerData pokerData;

    public EnableChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * Read from the chat config on each call, so a change in settings takes effect at the next
     * dispatch.
     */
    private boolean isChatEnabled() {
        return this.pokerData.getSettings().getChatConfig().isChatEnabled();
    }

    @Override
    protected void handleHandStart(HandStartData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // Clears the table's all-in state at every hand start, whether or not the table is active.
        tableData.allInFinished();
        if (isTableActive(tableData.getTableInformation().getId())) {
            dispatchData(callback -> callback.enableChat(tableData, pokerData.getMemberProfile(), isChatEnabled()));
        }
    }

    @Override
    protected void handleBidAllIn(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.enableChat(tableData, pokerData.getMemberProfile(), isChatEnabled()));
        }
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.enableChat(tableData, pokerData.getMemberProfile(), isChatEnabled()));
        }
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            dispatchData(callback -> callback.onTableChanged(tableData, pokerData.getMemberProfile(), isChatEnabled()));
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        TableData tableData = pokerData.getTableData(data.getId());
        if (tableData == null) {
            tableData = pokerData.getTableData(data.getIdTournament());
            if (tableData == null) {
                return;
            }
        }
        TableData finalTableData = tableData;
        dispatchData(callback -> callback.onTableChanged(finalTableData, pokerData.getMemberProfile(), isChatEnabled()));
    }

    @Override
    public void handleSwitchTable(int tableId) {
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData != null) {
            dispatchData(callback -> callback.onTableChanged(tableData, pokerData.getMemberProfile(), isChatEnabled()));
        }
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        TableData tableData = pokerData.getActiveTable();
        if (tableData == null) {
            return;
        }
        dispatchData(callback -> callback.enableChat(tableData, data, isChatEnabled()));
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        this.dispatchData(callback -> callback.enableChat(tableData, pokerData.getMemberProfile(), isChatEnabled()));
    }
}
