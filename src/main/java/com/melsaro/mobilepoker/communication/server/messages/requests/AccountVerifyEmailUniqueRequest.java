/*
 * Declares a request that carries an email address under "Str1", alongside the request type held
 * by MessageRequest.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountVerifyEmailUniqueRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String email;

	/**
	 * The request type is passed in explicitly, and nothing here checks the email's format or
	 * whether it is null.
	 */
	public AccountVerifyEmailUniqueRequest(int requestType, String email) {
		super(requestType);
		this.email = email;
	}

	public static MessageRequest create(String email) {
		return new AccountVerifyUsernameUniqueRequest(RequestType.VERIFY_EMAIL.getValue(), email);
	}
}
