/*
 * Maps the "BlindInformation" JSON object into a BlindInformationData field of this
 * MessageResponse; Jackson binds the field through its annotation, and the getter and setter give
 * other code access to that same reference.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindInformationData;

public class BlindInformationResponse extends MessageResponse {
	@JsonProperty("BlindInformation")
	private BlindInformationData blindInformationData;

	public BlindInformationData getBlindInformationData() {
		return blindInformationData;
	}

	public void setBlindInformationData(BlindInformationData blindInformationData) {
		this.blindInformationData = blindInformationData;
	}
}
