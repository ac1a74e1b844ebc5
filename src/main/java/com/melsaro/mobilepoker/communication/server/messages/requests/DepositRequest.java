/*
 * Builds a deposit request from a payment gateway name, an amount, a package id and
 * gateway-specific fields, tagged with the DEPOSIT type code. All four values go into one
 * DepositData whose properties are flattened into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;

import java.util.List;

public class DepositRequest extends MessageRequest {

    @JsonUnwrapped
    private DepositData data;

    public static MessageRequest create (String paymentGatewayName, int depositAmount, long packageId, List<PaymentGatewayFieldData> pgFields) {
        return new DepositRequest(RequestType.DEPOSIT.getValue(), paymentGatewayName, depositAmount, packageId, pgFields);
    }

    /**
     * Public as well as reachable through create, so a caller using it directly chooses the type
     * code instead of DEPOSIT.
     */
    public DepositRequest(int type, String paymentGatewayName, int depositAmount, long packageId, List<PaymentGatewayFieldData> pgFields) {
        super(type);
        data = new DepositData(paymentGatewayName, depositAmount, packageId, pgFields);
    }
}
