/*
 * Reads the "JackPotsInfo" JSON array as JackpotInfo entries; with no setter or initial value, the
 * getter returns null when the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

public class JackpotsInfoResponse extends MessageResponse {

	@JsonProperty("JackPotsInfo")
	private List<JackpotInfo> jackpotInfo;

	public List<JackpotInfo> getJackpotInfo() {
		return jackpotInfo;
	}
}
