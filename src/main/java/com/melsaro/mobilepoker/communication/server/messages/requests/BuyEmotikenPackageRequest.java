/*
 * Requests the purchase of an emotiken package by id under the EMOTIKENS_BUY_PACKAGE type. The id
 * is wrapped in BuyEmotikenPackageData and flattened into the request JSON, and only create can
 * build the request.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.BuyEmotikenPackageData;

public class BuyEmotikenPackageRequest extends MessageRequest {

	@JsonUnwrapped
	private BuyEmotikenPackageData data;

	private BuyEmotikenPackageRequest(int requestType, int idPackage) {
		super(requestType);

		this.data = new BuyEmotikenPackageData(idPackage);
	}

	/**
	 * Returns the concrete class rather than MessageRequest, so callers can keep the specific
	 * type.
	 */
	public static BuyEmotikenPackageRequest create(int idPackage) {
		return new BuyEmotikenPackageRequest(RequestType.EMOTIKENS_BUY_PACKAGE.getValue(), idPackage);
	}
}
