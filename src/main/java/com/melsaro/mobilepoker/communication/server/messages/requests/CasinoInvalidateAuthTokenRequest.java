/*
 * Asks the server to invalidate the casino auth token. The request carries nothing beyond the
 * CASINO_INVALIDATE_AUTH_TOKEN type, and only create can build it.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class CasinoInvalidateAuthTokenRequest extends MessageRequest {

	private CasinoInvalidateAuthTokenRequest() {
		super(RequestType.CASINO_INVALIDATE_AUTH_TOKEN.getValue());
	}

	public static CasinoInvalidateAuthTokenRequest create() {
		return new CasinoInvalidateAuthTokenRequest();
	}
}
