/*
 * Builds a TAKE_SEAT request for a given seat at a given table, held in TakeSeatMessageData.
 * create() adds the type code, and the getter and setter let callers read or swap the payload
 * after construction.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.TakeSeatMessageData;

public class TakeSeatRequest extends MessageRequest {
    /**
     * Jackson flattens the table and seat fields into the top-level JSON object.
     */
    @JsonUnwrapped
    private TakeSeatMessageData data;

    public static MessageRequest create(int tableId, int seatId) {
        return new TakeSeatRequest(RequestType.TAKE_SEAT.getValue(), tableId, seatId);
    }

    public TakeSeatRequest(int type, int tableId, int seatId) {
        super(type);
        data = new TakeSeatMessageData(tableId, seatId);
    }

    public TakeSeatMessageData getData() {
        return data;
    }

    public void setData(TakeSeatMessageData data) {
        this.data = data;
    }
}
