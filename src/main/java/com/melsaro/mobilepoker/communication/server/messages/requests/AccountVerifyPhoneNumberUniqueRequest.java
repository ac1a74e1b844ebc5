/*
 * Declares a request that carries a phone number under "Str1", alongside the request type held by
 * MessageRequest.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountVerifyPhoneNumberUniqueRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String phone;

	/**
	 * The request type is passed in explicitly, and nothing here checks the number's format or
	 * whether it is null.
	 */
	public AccountVerifyPhoneNumberUniqueRequest(int requestType, String phone) {
		super(requestType);
		this.phone = phone;
	}

	public static MessageRequest create(String phone) {
		return new AccountVerifyUsernameUniqueRequest(RequestType.VERIFY_PHONE_NUMBER.getValue(), phone);
	}
}
