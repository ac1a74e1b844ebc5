/*
 * Builds a LOCAL_CARD_SELECTED request that carries a card index and a boolean state inside a
 * LocalCardSelectedData. create fixes the request type and returns the concrete class, while the
 * public constructor lets callers pair any type with any payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalCardSelectedRequest extends LocalMessageRequest {
    public LocalCardSelectedRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }

    public static LocalCardSelectedRequest create(int index, boolean state) {

        return new LocalCardSelectedRequest(LocalRequestType.LOCAL_CARD_SELECTED, new LocalCardSelectedData(index, state));
    }

}
