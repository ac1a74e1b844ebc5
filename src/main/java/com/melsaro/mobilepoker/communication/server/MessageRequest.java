/*
 * Base request that carries only the request type code, which Jackson writes under the annotated
 * key.
 */
package com.melsaro.mobilepoker.communication.server;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

/**
 * Base of every websocket request; the RequestType code is sent under the "Request" key, the
 * counterpart of the "Response" key that MessageResponse reads.
 */
public class MessageRequest extends BaseObject {

    /**
     * The field and getMessageType share the property name messageType, so the annotation renames
     * both and only one key is written.
     */
    @JsonProperty("Request")
    private final int messageType;

    public MessageRequest(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }
}
