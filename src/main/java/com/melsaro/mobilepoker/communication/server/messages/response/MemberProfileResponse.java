/*
 * Binds the "MemberProfile" JSON object to MemberProfileMessageData in this MessageResponse; the
 * field stays null if the key is missing, and the accessors return or replace it.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

public class MemberProfileResponse extends MessageResponse {

	@JsonProperty("MemberProfile")
	private MemberProfileMessageData data;

	public MemberProfileMessageData getData() {
		return data;
	}

	public void setData(MemberProfileMessageData data) {
		this.data = data;
	}
}
