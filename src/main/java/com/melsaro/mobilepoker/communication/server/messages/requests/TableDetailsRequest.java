/*
 * Builds a GET_TABLE_DETAILS request for one table id, wrapped in GetTableDetailsMessageData.
 * Unlike most requests here, it exposes a getter and setter for that data object, so the payload
 * can be read or replaced after creation.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetTableDetailsMessageData;

public class TableDetailsRequest extends MessageRequest {
    @JsonUnwrapped
    private GetTableDetailsMessageData data;

    public static MessageRequest create(int idTable) {
        return new TableDetailsRequest(RequestType.GET_TABLE_DETAILS.getValue(), idTable);
    }

    public TableDetailsRequest(int type, int idTable) {
        super(type);
        this.data = new GetTableDetailsMessageData(idTable);
    }

    public GetTableDetailsMessageData getData() {
        return data;
    }

    /**
     * The replacement object is what gets serialized from then on, while the type code stays as
     * set at construction.
     */
    public void setData(GetTableDetailsMessageData data) {
        this.data = data;
    }
}
