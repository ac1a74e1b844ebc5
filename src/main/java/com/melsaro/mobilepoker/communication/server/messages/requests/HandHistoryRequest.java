/*
 * Requests hand history under the HAND_HISTORY type code, either with a hand number in the Value
 * field or without one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class HandHistoryRequest extends MessageRequest {

    @JsonProperty("Value")
    private long nearHandNumber;

    /**
     * Leaves nearHandNumber at its default of 0.
     */
    public static MessageRequest create() { return new HandHistoryRequest(RequestType.HAND_HISTORY.getValue()); }

    /**
     * maxHandNumber is stored in nearHandNumber and serialized as Value; for example, create(1200)
     * sends Value 1200.
     */
    public static MessageRequest create(long maxHandNumber) {
        return new HandHistoryRequest(RequestType.HAND_HISTORY.getValue(), maxHandNumber);
    }

    private HandHistoryRequest(int type) {
        super(type);
    }

    private HandHistoryRequest(int type, long maxHandNumber) {
        super(type);
        nearHandNumber = maxHandNumber;
    }
}
