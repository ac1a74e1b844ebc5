/*
 * One entry of the hide/show points list: a currency id read from "Currency" and a "Hide" flag,
 * both primitives that default to 0 and false when missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HideShowPointsData {

	@JsonProperty("Currency")
	private int currencyId;
	@JsonProperty("Hide")
	private boolean hide;

	public int getCurrencyId() {
		return currencyId;
	}

	public boolean isHide() {
		return hide;
	}

	public void setCurrencyId(int currencyId) {
		this.currencyId = currencyId;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

}
