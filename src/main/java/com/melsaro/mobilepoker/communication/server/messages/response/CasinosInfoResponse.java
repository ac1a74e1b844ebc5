/*
 * Holds the "CasinosInfo" JSON array as a list of CasinoInfoData for a MessageResponse.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;

import java.util.ArrayList;
import java.util.List;

public class CasinosInfoResponse extends MessageResponse {

	/**
	 * Starts as an empty ArrayList, so when the JSON lacks "CasinosInfo" the getter returns an
	 * empty list instead of null; setCasinoInfoList can still store null.
	 */
	@JsonProperty("CasinosInfo")
	private List<CasinoInfoData> casinoInfoDataList = new ArrayList<CasinoInfoData>();

	public List<CasinoInfoData> getCasinoInfoList() {
		return casinoInfoDataList;
	}

	public void setCasinoInfoList(List<CasinoInfoData> casinoInfoDataList) {
		this.casinoInfoDataList = casinoInfoDataList;
	}
}
