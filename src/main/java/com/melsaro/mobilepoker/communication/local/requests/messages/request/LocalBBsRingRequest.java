/*
 * Builds a LOCAL_BBS_RING_STATUS request with no payload, because create passes null as data. The
 * public constructor still lets a caller pair any request type with any payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBBsRingRequest extends LocalMessageRequest {

    public LocalBBsRingRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }


    public static LocalMessageRequest create() {
        return new LocalBBsRingRequest(LocalRequestType.LOCAL_BBS_RING_STATUS, null);
    }
}
