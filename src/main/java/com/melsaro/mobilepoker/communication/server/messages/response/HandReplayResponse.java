/*
 * Binds the "HandReplayData" JSON object to a HandReplayData field of this MessageResponse, passed
 * through unchanged by getData and setData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;

public class HandReplayResponse extends MessageResponse {

	@JsonProperty("HandReplayData")
	private HandReplayData data;

	public HandReplayData getData() {
		return data;
	}

	public void setData(HandReplayData data) {
		this.data = data;
	}
}
