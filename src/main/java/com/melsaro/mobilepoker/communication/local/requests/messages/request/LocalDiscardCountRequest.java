/*
 * Builds a LOCAL_DISCARD_COUNT_MESSAGE request that wraps one discard count in a
 * LocalDiscardCardCountData. create fixes the request type and returns the concrete subclass,
 * while the public constructor accepts any request type and payload pair.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalDiscardCountRequest extends LocalMessageRequest
{
    public static LocalDiscardCountRequest create (int discardCount)
    {
        return new LocalDiscardCountRequest(LocalRequestType.LOCAL_DISCARD_COUNT_MESSAGE, new LocalDiscardCardCountData(discardCount));
    }


    public LocalDiscardCountRequest(LocalRequestType requestType, BaseObject data)
    {
        super(requestType, data);
    }
}
