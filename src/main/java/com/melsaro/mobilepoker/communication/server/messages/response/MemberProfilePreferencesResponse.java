/*
 * Maps the JSON key "MemberPreference", singular unlike the class name, onto
 * MemberProfilePreferencesMessageData, held in a private field that getData returns and setData
 * replaces.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

public class MemberProfilePreferencesResponse extends MessageResponse {

	@JsonProperty("MemberPreference")
	private MemberProfilePreferencesMessageData data;

	public MemberProfilePreferencesMessageData getData() {
		return data;
	}

	public void setData(MemberProfilePreferencesMessageData data) {
		this.data = data;
	}
}
