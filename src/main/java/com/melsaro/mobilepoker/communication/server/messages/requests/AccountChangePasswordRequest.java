/*
 * Builds the change-password request: create stamps the CHANGE_PASSWORD request type, and the new
 * password is sent under the "Str1" key.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountChangePasswordRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String password;

	/**
	 * The constructor is public, so a caller can pair the password with any request type; only
	 * create fixes the type to CHANGE_PASSWORD.
	 */
	public AccountChangePasswordRequest(int requestType, String password) {
		super(requestType);
		this.password = password;
	}

	public static MessageRequest create(String password) {
		return new AccountChangePasswordRequest(RequestType.CHANGE_PASSWORD.getValue(), password);
	}
}
