/*
 * A MessageResponse whose "HideShowPoints" JSON array becomes a list of HideShowPointsData
 * entries, each pairing a currency id with a hide flag; the list is null if absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

public class HideShowPointsResponse extends MessageResponse {

	@JsonProperty("HideShowPoints")
	private List<HideShowPointsData> data;

	public List<HideShowPointsData> getData() {
		return data;
	}

	public void setData(List<HideShowPointsData> data) {
		this.data = data;
	}

}
