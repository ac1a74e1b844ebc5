/*
 * Asks for the details of one mix table, sending the table id as Value under
 * REQUEST_MIX_TABLE_DETAILS.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class MixTableDetailsRequest extends MessageRequest {

    @JsonProperty("Value")
    private int tableId;

    public static MixTableDetailsRequest create(int tableId) {
        return new MixTableDetailsRequest(tableId);
    }

    /**
     * Sets the type code itself rather than taking it as an argument, so every instance uses the
     * same code.
     */
    private MixTableDetailsRequest(int tableId) {
        super(RequestType.REQUEST_MIX_TABLE_DETAILS.getValue());
        this.tableId = tableId;
    }
}
