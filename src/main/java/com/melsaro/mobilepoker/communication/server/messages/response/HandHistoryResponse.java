/*
 * Stores the "HandHistory" JSON object as HandHistoryData; Jackson binds the field through its
 * annotation, while getData and setData give plain access to the same reference.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;

public class HandHistoryResponse extends MessageResponse {

	@JsonProperty("HandHistory")
	private HandHistoryData handHistoryData;

	public HandHistoryData getData() {
		return handHistoryData;
	}

	public void setData(HandHistoryData handHistoryData) {
		this.handHistoryData = handHistoryData;
	}
}
