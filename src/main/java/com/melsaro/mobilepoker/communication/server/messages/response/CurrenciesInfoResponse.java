/*
 * Binds the "CurrenciesInfo" JSON array to a list of CurrencyData in this MessageResponse.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.List;

public class CurrenciesInfoResponse extends MessageResponse {

	/**
	 * Has no initial value, so the getter returns null when the key is absent; callers receive the
	 * stored list itself, not a copy.
	 */
	@JsonProperty("CurrenciesInfo")
	private List<CurrencyData> currenciesInfoList;

	public List<CurrencyData> getCurrenciesInfoList() {
		return currenciesInfoList;
	}

	public void setCurrenciesInfoList(List<CurrencyData> currenciesInfoList) {
		this.currenciesInfoList = currenciesInfoList;
	}

}
