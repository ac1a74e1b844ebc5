/*
 * Binds the "LiveLobbyRing" JSON object to a LiveLobbyRingData field of this MessageResponse;
 * getData and setData read and replace that single reference.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;

public class LiveLobbyRingResponse extends MessageResponse {

	@JsonProperty("LiveLobbyRing")
	private LiveLobbyRingData data;

	public LiveLobbyRingData getData() {
		return data;
	}

	public void setData(LiveLobbyRingData data) {
		this.data = data;
	}

}
