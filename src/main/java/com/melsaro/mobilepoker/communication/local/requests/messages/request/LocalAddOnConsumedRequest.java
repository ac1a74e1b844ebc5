/*
 * Builds a LOCAL_ADD_ON_CONSUMED request whose payload is a LocalAddOnConsumedData wrapping the
 * ticket count. The constructor is private, so create is the only way to make one, and it fixes
 * the request type while returning the base LocalMessageRequest type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAddOnConsumedData;

public class LocalAddOnConsumedRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int ticketCount) {
        return new LocalAddOnConsumedRequest(LocalRequestType.LOCAL_ADD_ON_CONSUMED, ticketCount);
    }

    private LocalAddOnConsumedRequest(LocalRequestType requestType, int ticketCount) {
        super(requestType, new LocalAddOnConsumedData(ticketCount));
    }
}
