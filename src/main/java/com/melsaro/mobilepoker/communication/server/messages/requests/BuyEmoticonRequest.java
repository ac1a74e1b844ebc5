/*
 * Requests the purchase of an emoticon package by id under the BUY_EMOTICON type. The id is
 * wrapped in BuyEmoticonData and flattened into the request, and create is the only way to build
 * one.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.BuyEmoticonData;

public class BuyEmoticonRequest extends MessageRequest {

	@JsonUnwrapped
	private BuyEmoticonData data;

	private BuyEmoticonRequest(int requestType, int idPackage) {
		super(requestType);

		this.data = new BuyEmoticonData(idPackage);
	}

	/**
	 * Returns the concrete class rather than MessageRequest, so callers can keep the specific
	 * type.
	 */
	public static BuyEmoticonRequest create(int idPackage) {
		return new BuyEmoticonRequest(RequestType.BUY_EMOTICON.getValue(), idPackage);
	}
}
