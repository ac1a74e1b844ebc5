/*
 * Builds a promo-code check. The code goes under "Str1", and its kind, registration or deposit,
 * goes under "Value" as the int taken from PromoCodeType.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AccountVerifyPromoCodeRequest extends MessageRequest {

	/**
	 * Wire codes for the promo kind: REGISTRATION is 1 and DEPOSIT is 2. The outer class reads the
	 * private type field directly, because nested members share access.
	 */
	public static enum PromoCodeType {
		REGISTRATION(1),
		DEPOSIT(2);

		private int type;

		PromoCodeType(int type) {
			this.type = type;
		}
	}

	@JsonProperty("Str1")
	private String promoCode;

	@JsonProperty("Value")
	private int type;

	public AccountVerifyPromoCodeRequest(int requestType, String promoCode, PromoCodeType type) {
		super(requestType);

		this.promoCode = promoCode;
		// Only the int code is kept, so passing a null type throws a NullPointerException here.
		this.type = type.type;
	}

	public static MessageRequest create(String promoCode, PromoCodeType type) {
		return new AccountVerifyPromoCodeRequest(RequestType.VERIFY_PROMO_CODE.getValue(), promoCode, type);
	}
}
