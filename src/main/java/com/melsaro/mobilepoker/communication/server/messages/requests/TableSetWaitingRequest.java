/*
 * Builds a TABLE_SET_WAITING request that turns waiting on or off for one table. create() maps the
 * boolean to 1 or 0, and the constructor wraps it with the table id in TableSetWaitingData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.TableSetWaitingData;

public class TableSetWaitingRequest extends MessageRequest {
    @JsonUnwrapped
    private TableSetWaitingData data;

    /**
     * The flag comes before the table id here and in the constructor.
     */
    public static MessageRequest create(boolean enable, int idTable) {
        return new TableSetWaitingRequest(RequestType.TABLE_SET_WAITING.getValue(), enable ? 1 : 0, idTable);
    }

    public TableSetWaitingRequest(int type, int enable, int idTable) {
        super(type);
        this.data = new TableSetWaitingData(enable, idTable);
    }
}
