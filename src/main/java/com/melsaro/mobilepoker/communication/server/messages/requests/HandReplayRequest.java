/*
 * Asks the server to replay one hand, sending its id as the JSON field Value under the HAND_REPLAY
 * type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class HandReplayRequest extends MessageRequest {

    @JsonProperty("Value")
    private long handId;

    public static MessageRequest create(long handId) {
        return new HandReplayRequest(RequestType.HAND_REPLAY.getValue(), handId);
    }

    /**
     * The public constructor accepts any type code; only create fixes it to HAND_REPLAY.
     */
    public HandReplayRequest(int type, long handId) {
        super(type);
        this.handId = handId;
    }
}
