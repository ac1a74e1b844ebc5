/*
 * Builds the request that sets an account's referral, sending the master agent string under "Str1"
 * with the ACCOUNT_SET_REFERRAL request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountSetReferralRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String masterAgent;

	/**
	 * The constructor is public, so it accepts any request type; only create fixes the type to
	 * ACCOUNT_SET_REFERRAL.
	 */
	public AccountSetReferralRequest(int requestType, String masterAgent) {
		super(requestType);
		this.masterAgent = masterAgent;
	}

	public static MessageRequest create(String masterAgent) {
		return new AccountSetReferralRequest(RequestType.ACCOUNT_SET_REFERRAL.getValue(), masterAgent);
	}
}
