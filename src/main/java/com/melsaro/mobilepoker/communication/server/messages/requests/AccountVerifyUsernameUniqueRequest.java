/*
 * Builds the username-uniqueness check, sending the name under "Str1" with the VERIFY_USER_NAME
 * request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountVerifyUsernameUniqueRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String userName;

	/**
	 * The constructor is public and accepts any request type; create is the path that fixes it to
	 * VERIFY_USER_NAME.
	 */
	public AccountVerifyUsernameUniqueRequest(int requestType, String userName) {
		super(requestType);
		this.userName = userName;
	}

	public static MessageRequest create(String userName) {
		return new AccountVerifyUsernameUniqueRequest(RequestType.VERIFY_USER_NAME.getValue(), userName);
	}
}
