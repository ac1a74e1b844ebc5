/*
 * Starts an external alignment, either bare or for a named user, under the
 * INITIATE_EXTERNAL_ALIGNMENT type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ExternalAlignmentData;

public class InitiateExternalAlignmentRequest  extends MessageRequest {

    @JsonUnwrapped
    ExternalAlignmentData data;

    /**
     * The no-argument path leaves data null, so no username is set.
     */
    public static MessageRequest create () {
        return new InitiateExternalAlignmentRequest(RequestType.INITIATE_EXTERNAL_ALIGNMENT.getValue());
    }

    public static MessageRequest create (String username) {
        return new InitiateExternalAlignmentRequest(RequestType.INITIATE_EXTERNAL_ALIGNMENT.getValue(), username);
    }

    private InitiateExternalAlignmentRequest (int type) {
        super(type);
    }

    /**
     * Only this constructor creates ExternalAlignmentData, whose properties are then unwrapped
     * into the request JSON.
     */
    private InitiateExternalAlignmentRequest (int type, String username) {
        super(type);
        data = new ExternalAlignmentData(username);
    }
}
