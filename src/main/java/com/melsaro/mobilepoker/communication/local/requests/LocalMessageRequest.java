/*
 * Pairs a LocalRequestType with a BaseObject payload, so that LocalRequestHandler.handleRequest
 * can pass both parts to its registered ActionControllers.
 */
package com.melsaro.mobilepoker.communication.local.requests;

import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalMessageRequest extends BaseObject{

    /**
     * Any BaseObject subclass is accepted; nothing here checks that it suits localRequestType.
     */
    private final BaseObject data;
    private final LocalRequestType localRequestType;

    public LocalMessageRequest(LocalRequestType localRequestType, BaseObject data) {
        this.data = data;
        this.localRequestType = localRequestType;
    }

    public BaseObject getData() {
        return data;
    }

    public LocalRequestType getLocalRequestType() {
        return localRequestType;
    }
}
