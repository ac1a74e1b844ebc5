/*
 * Groups deposit and withdraw gateway data under the DepositResponse and WithdrawResponse keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GatewaysInfoData {
    @JsonProperty("DepositResponse")
    private DepositPaymentGatewayData depositResponse;
    @JsonProperty("WithdrawResponse")
    private WithdrawPaymentGatewayData withdrawResponse;

    /**
     * Both parts start as fresh objects, so the getters return non-null values when a key is
     * missing from the JSON, unless a setter later replaces them with null.
     */
    public GatewaysInfoData() {
        depositResponse = new DepositPaymentGatewayData();
        withdrawResponse = new WithdrawPaymentGatewayData();
    }

    public DepositPaymentGatewayData getDepositResponse() {
        return depositResponse;
    }

    public void setDepositResponse(DepositPaymentGatewayData depositResponse) {
        this.depositResponse = depositResponse;
    }

    public WithdrawPaymentGatewayData getWithdrawResponse() {
        return withdrawResponse;
    }

    public void setWithdrawResponse(WithdrawPaymentGatewayData withdrawResponse) {
        this.withdrawResponse = withdrawResponse;
    }
}
