/*
 * Wraps the list of withdrawal payment gateways, which Jackson reads and writes under the JSON key
 * "WithdrawGateways".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPaymentGatewayData extends BaseObject {

	/**
	 * Starts as an empty list, so the getter returns a non-null list until setWithdrawGateways is
	 * given null.
	 */
	@JsonProperty("WithdrawGateways")
	private List<PaymentGatewayData> withdrawGateways = new ArrayList<>();

	public List<PaymentGatewayData> getWithdrawGateways() {
		return withdrawGateways;
	}

	public void setWithdrawGateways(List<PaymentGatewayData> withdrawGateways) {
		this.withdrawGateways = withdrawGateways;
	}
}
