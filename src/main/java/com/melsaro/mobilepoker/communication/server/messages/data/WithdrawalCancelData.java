/*
 * Holds the int currency code sent as "Currency" when a withdrawal is cancelled; it is set once in
 * the constructor and has no getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WithdrawalCancelData {

	@JsonProperty("Currency")
	private int currency;

	public WithdrawalCancelData(int currency) {
		this.currency = currency;
	}
}
