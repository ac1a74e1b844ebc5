/*
 * Asks the server for the currency packages of one payment gateway, sending the gateway id inside
 * GetCurrencyPackageData under the GET_CURRENCY_PACKAGES type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetCurrencyPackageData;

public class GetCurrencyPackagesRequest  extends MessageRequest {

    @JsonUnwrapped
    private GetCurrencyPackageData data;

    /**
     * Private, so create is the only way in and the type code is always GET_CURRENCY_PACKAGES.
     */
    private GetCurrencyPackagesRequest(int type, int paymentGatewayId) {
        super(type);
        data = new GetCurrencyPackageData(paymentGatewayId);
    }

    public static GetCurrencyPackagesRequest create(int paymentGatewayId) {
        return new GetCurrencyPackagesRequest(RequestType.GET_CURRENCY_PACKAGES.getValue(), paymentGatewayId);
    }
}
