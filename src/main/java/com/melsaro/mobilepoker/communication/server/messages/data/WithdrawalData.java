/*
 * Bundles a withdrawal order into the generic Str1, Str2 and Value2 JSON keys the server messages
 * use: the gateway name, the amount, the currency code and optional extra text. The two
 * constructors differ only in whether extraInfo is supplied.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WithdrawalData {

	@JsonProperty("Str2")
	private String gatewayName;

	@JsonProperty("Value2")
	private long amount;

	@JsonProperty("Currency")
	private int currency;

	@JsonProperty("Str1")
	private String extraInfo;


	public WithdrawalData(String gatewayName, long amount, int currency,
			String extraInfo) {
		this.gatewayName = gatewayName;
		this.amount = amount;
		this.currency = currency;
		this.extraInfo = extraInfo;
	}
		
	/**
	 * This overload leaves extraInfo null.
	 */
	public WithdrawalData (String gatewayName , long amount , int currency){
		this.gatewayName = gatewayName;
		this.amount = amount;
		this.currency = currency;
	}

}
