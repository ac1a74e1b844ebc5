/*
 * Builds a LOCAL_BUY_TICKET request that carries the requested quantity inside a
 * LocalBuyTicketData. The constructor is private, so create is the only entry point; it always
 * fixes the request type and returns the base LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBuyTicketRequest extends LocalMessageRequest {
    private LocalBuyTicketData data;

    private LocalBuyTicketRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }


    public static LocalMessageRequest create(int quantity) {
        return new LocalBuyTicketRequest(LocalRequestType.LOCAL_BUY_TICKET, new LocalBuyTicketData(quantity));
    }
}
