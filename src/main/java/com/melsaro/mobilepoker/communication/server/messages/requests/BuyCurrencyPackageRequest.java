/*
 * Requests the purchase of a currency package by id, flattening LocalBuyCurrencyPackageData into
 * the JSON. The private constructor leaves create, with the BUY_CURRENCY_PACKAGE type, as the only
 * entry point.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.LocalBuyCurrencyPackageData;

public class BuyCurrencyPackageRequest extends MessageRequest {

	@JsonUnwrapped
	private LocalBuyCurrencyPackageData data;

	private BuyCurrencyPackageRequest(int requestType, int idPackage) {
		super(requestType);

		this.data = new LocalBuyCurrencyPackageData(idPackage);
	}

	/**
	 * Returns the general MessageRequest type, whereas the emoticon and ticket factories return
	 * their own class.
	 */
	public static MessageRequest create(int idPackage) {
		return new BuyCurrencyPackageRequest(RequestType.BUY_CURRENCY_PACKAGE.getValue(), idPackage);
	}
}
