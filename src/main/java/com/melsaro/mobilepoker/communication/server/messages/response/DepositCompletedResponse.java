/*
 * Reads the "DepositCompleted" JSON object into a package-private DepositCompletedData field; only
 * a getter is declared, so Jackson sets the field directly.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositCompletedData;

public class DepositCompletedResponse extends MessageResponse {

	@JsonProperty("DepositCompleted")
	DepositCompletedData data;

	public DepositCompletedData getData() {
		return data;
	}
}
