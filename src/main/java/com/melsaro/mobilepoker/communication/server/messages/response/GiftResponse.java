/*
 * Extends MessageResponse with the list of gifts that Jackson reads from the response.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;

/**
 * Gift list read from the "Gifts" key; data is null when absent.
 */
public class GiftResponse extends MessageResponse {

	@JsonProperty("Gifts")
	private ArrayList<GiftData> data;

	/**
	 * Returns the stored list itself, so callers share it with this response.
	 */
	public ArrayList<GiftData> getData() {
		return data;
	}

	public void setData(ArrayList<GiftData> data) {
		this.data = data;
	}
}
