/*
 * Sends the device type and table id, wrapped in OrientationData and flattened into the JSON,
 * under the HAND_START_ORIENTATION type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.OrientationData;

public class HandStartOrientationRequest extends MessageRequest {

    @JsonUnwrapped
    private OrientationData data;

    /**
     * Public and takes the type directly, so only create guarantees HAND_START_ORIENTATION.
     */
    public HandStartOrientationRequest(int type, int deviceType, int tableId) {
        super(type);
        data = new OrientationData(deviceType, tableId);
    }

    public static HandStartOrientationRequest create(int deviceType, int tableId) {
        return new HandStartOrientationRequest(RequestType.HAND_START_ORIENTATION.getValue(), deviceType, tableId);
    }
}
