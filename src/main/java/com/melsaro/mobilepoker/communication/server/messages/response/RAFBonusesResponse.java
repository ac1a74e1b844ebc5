/*
 * Binds the "RAFBonuses" JSON array to RAFBonusData entries; the field and accessors use the
 * concrete ArrayList type, so a list passed to setData must be an ArrayList.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;

import java.util.ArrayList;

public class RAFBonusesResponse extends MessageResponse {

	@JsonProperty("RAFBonuses")
	private ArrayList<RAFBonusData> data;

	public ArrayList<RAFBonusData> getData() {
		return data;
	}

	public void setData(ArrayList<RAFBonusData> data) {
		this.data = data;
	}

}
