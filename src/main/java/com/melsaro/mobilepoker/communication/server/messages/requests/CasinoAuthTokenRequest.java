/*
 * Requests a casino authentication token under the CASINO_GET_AUTH_TOKEN type, sending the given
 * type string under the key "str1".
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class CasinoAuthTokenRequest extends MessageRequest {

	@JsonProperty("str1")
	private String type;

	/**
	 * The constructor is private, so create is the only way to build this request and it always
	 * sets CASINO_GET_AUTH_TOKEN.
	 */
	private CasinoAuthTokenRequest(int requestType, String type) {
		super(requestType);
		this.type = type;
	}

	public static CasinoAuthTokenRequest create(String type) {
		return new CasinoAuthTokenRequest(RequestType.CASINO_GET_AUTH_TOKEN.getValue(), type);
	}
}
