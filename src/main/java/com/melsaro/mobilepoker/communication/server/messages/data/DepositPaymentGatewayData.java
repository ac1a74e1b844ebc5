/*
 * Wraps the list of deposit gateways that arrives under the DepositGateways key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class DepositPaymentGatewayData extends BaseObject {
    @JsonProperty("DepositGateways")
    private List<PaymentGatewayData> depositGateways;

    /**
     * Starts with an empty list, so getDepositGateways is non-null unless parsing or
     * setDepositGateways supplies null.
     */
    public DepositPaymentGatewayData() {
        depositGateways = new ArrayList<>();
    }

    public List<PaymentGatewayData> getDepositGateways() {
        return depositGateways;
    }

    public void setDepositGateways(List<PaymentGatewayData> depositGateways) {
        this.depositGateways = depositGateways;
    }
}
