/*
 * Holds the int currency code that Jackson writes as "Currency" for a transaction-history query;
 * the annotation exposes the private field even without a getter.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TransactionHistoryRequestData {

	@JsonProperty("Currency")
	private int currency;
	
	
	public TransactionHistoryRequestData(int currency){
		
		this.currency =  currency;
	}

}
