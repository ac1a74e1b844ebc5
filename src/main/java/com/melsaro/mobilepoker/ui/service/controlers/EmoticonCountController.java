/*
 * Keeps the active table's emoticon count current from two kinds of message: explicit count
 * updates and the count carried in each chat message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class EmoticonCountController extends DefaultController<EmoticonCountCallback> {
    private final PokerData pokerData;

    public EmoticonCountController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmoticonCountData(EmoticonCountData data) {
        // Count messages are only dispatched and never stored, so TableData changes only through
        // chat messages.
        if (data.getTableId() == pokerData.getActiveTableId()) {
            dispatchData(callback -> callback.onEmoticonCount(data.getCount()));
        }
    }

    @Override
    protected void handleChat(ChatData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // The count is stored for every known table, but listeners hear about it only when that
        // table is active.
        tableData.setEmoticonCount(data.getEmoticonCount());
        if (data.getTableId() == pokerData.getActiveTableId()) {
            dispatchData(callback -> callback.onEmoticonCount(data.getEmoticonCount()));
        }
    }
}
