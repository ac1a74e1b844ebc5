/*
 * Builds the referral-code check, which is sent with the VERIFY_REFERRAL_CODE type and places the
 * code under "Str1".
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountVerifyReferralCodeRequest extends MessageRequest {

	@JsonProperty("Str1")
	private String referralCode;

	/**
	 * The constructor is public and takes any request type; create is the path that fixes the type
	 * to VERIFY_REFERRAL_CODE.
	 */
	public AccountVerifyReferralCodeRequest(int requestType, String referralCode) {
		super(requestType);
		this.referralCode = referralCode;
	}

	public static MessageRequest create(String referralCode) {
		return new AccountVerifyReferralCodeRequest(RequestType.VERIFY_REFERRAL_CODE.getValue(), referralCode);
	}
}
