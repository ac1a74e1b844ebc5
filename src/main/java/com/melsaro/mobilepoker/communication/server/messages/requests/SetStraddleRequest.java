/*
 * Builds a SET_STRADDLE request for one table. create() is the only entry point and supplies the
 * type code, and the private constructor turns the boolean into an int.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class SetStraddleRequest extends MessageRequest {
    @JsonProperty("IdTable")
    private int tableId;
    @JsonProperty("value")
    private int straddleValue;

    private SetStraddleRequest(int type, int tableId, boolean straddle) {
        super(type);
        this.tableId = tableId;
        // true maps to 1 and false to 0, so the serialized field is an int, not a JSON boolean.
        this.straddleValue = straddle ? 1 : 0;
    }

    public static SetStraddleRequest create(int tableId, boolean straddle){
        return new SetStraddleRequest(RequestType.SET_STRADDLE.getValue(),
                tableId, straddle);
    }

}
