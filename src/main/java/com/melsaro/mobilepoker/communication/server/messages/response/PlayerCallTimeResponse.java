/*
 * A MessageResponse whose "CallTimeStatus" JSON array is bound to a list of PlayerCallTimeData, a
 * type taken from the serverMessage data package rather than the messages data package the other
 * responses use.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;

import java.util.List;

public class PlayerCallTimeResponse extends MessageResponse {

	@JsonProperty("CallTimeStatus")
	private List<PlayerCallTimeData> data;

	public List<PlayerCallTimeData> getData() {
		return data;
	}

	public void setData(List<PlayerCallTimeData> data) {
		this.data = data;
	}

}
