/*
 * Builds a PAY_BB_ON_NEXT_HAND request that carries only a table id. create() supplies the type
 * code, and the constructor wraps the id in a PayBBOnNextHandData object.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.PayBBOnNextHandData;

public class PayBBOnNextHandRequest extends MessageRequest {
    /**
     * Jackson writes the data object's properties straight into this request's JSON object instead
     * of nesting them under a data key.
     */
    @JsonUnwrapped
    private PayBBOnNextHandData data;

    public static MessageRequest create(int value) {
        return new PayBBOnNextHandRequest(RequestType.PAY_BB_ON_NEXT_HAND.getValue(), value);
    }

    public PayBBOnNextHandRequest(int type, int idTable) {
        super(type);
        data = new PayBBOnNextHandData(idTable);
    }
}
