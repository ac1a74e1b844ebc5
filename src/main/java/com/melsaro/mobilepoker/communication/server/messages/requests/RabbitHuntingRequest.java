/*
 * Builds a RABBIT_HUNTING request that names one hand at one table. The constructor fixes the type
 * code itself, so create() is only a thin wrapper around it.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class RabbitHuntingRequest extends MessageRequest {
    @JsonProperty("HandNumber")
    private int handNumber;
    @JsonProperty("IdTable")
    private int tableId;

    /**
     * The table id comes first and the hand number second. Both are ints, so swapping them still
     * compiles but sends each value under the other key.
     */
    public RabbitHuntingRequest(int tableId, int handNumber) {
        super(RequestType.RABBIT_HUNTING.getValue());
        this.handNumber = handNumber;
        this.tableId = tableId;
    }

    public static RabbitHuntingRequest create(int tableId, int handNumber) {
        return new RabbitHuntingRequest(tableId, handNumber);
    }


}
