/*
 * Same shape as JackpotsInfoResponse but read from the "JackPotsUpdateInfo" key, yielding a list
 * of JackpotInfo entries, or null if that key is missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

public class JackpotsUpdateInfoResponse extends MessageResponse {

	@JsonProperty("JackPotsUpdateInfo")
	private List<JackpotInfo> jackpotsUpdateInfo;

	public List<JackpotInfo> getJackpotsUpdateInfo() {
		return jackpotsUpdateInfo;
	}
}
