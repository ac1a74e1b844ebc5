/*
 * A MessageResponse whose "ServerMsg" JSON array becomes a list of ServerMessageData; the list has
 * no initial value, so getData returns null when the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.util.List;

public class ServerMessageResponse extends MessageResponse {

	@JsonProperty("ServerMsg")
	private List<ServerMessageData> data;

	public List<ServerMessageData> getData() {
		return data;
	}

	public void setData(List<ServerMessageData> data) {
		this.data = data;
	}
}
