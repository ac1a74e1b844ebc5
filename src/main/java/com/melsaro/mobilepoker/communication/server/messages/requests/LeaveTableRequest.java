/*
 * Builds the request to leave a table by id under the LEAVE_TABLE type code, with the id held in
 * LeaveTableMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.LeaveTableMessageData;

public class LeaveTableRequest extends MessageRequest {

    @JsonUnwrapped
    private LeaveTableMessageData data;

    public static MessageRequest create (int tableID) {
        return new LeaveTableRequest(RequestType.LEAVE_TABLE.getValue(), tableID);
    }

    /**
     * Public, so a caller using it directly can pass a type code other than LEAVE_TABLE.
     */
    public LeaveTableRequest(int type, int tableID) {
        super(type);
        data = new LeaveTableMessageData(tableID);
    }

    public LeaveTableMessageData getData() {
        return data;
    }

    /**
     * Replaces the payload that holds the table id.
     */
    public void setData(LeaveTableMessageData data) {
        this.data = data;
    }
}
