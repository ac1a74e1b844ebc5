/*
 * Maps the JSON key "LiveLobbyRingSelected", which differs from the class name, onto
 * LiveLobbySelectedData; the getter and setter read and replace that single field.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;

public class LiveLobbySelectedResponse extends MessageResponse {

	@JsonProperty("LiveLobbyRingSelected")
	private LiveLobbySelectedData data;

	public LiveLobbySelectedData getData() {
		return data;
	}

	public void setData(LiveLobbySelectedData data) {
		this.data = data;
	}

}
