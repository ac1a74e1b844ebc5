/*
 * Asks for the tickets tied to one payment gateway id, wrapped in GetTicketsData and sent flat
 * under the GET_TICKETS type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetTicketsData;

public class GetTicketsRequest extends MessageRequest {

    @JsonUnwrapped
    private GetTicketsData data;

    /**
     * The private constructor keeps create as the single entry point, so the type code is always
     * GET_TICKETS.
     */
    private GetTicketsRequest(int type, int paymentGatewayId) {
        super(type);
        data = new GetTicketsData(paymentGatewayId);
    }

    public static GetTicketsRequest create(int paymentGatewayId) {
        return new GetTicketsRequest(RequestType.GET_TICKETS.getValue(), paymentGatewayId);
    }
}
