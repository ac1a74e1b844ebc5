/*
 * A MessageResponse that Jackson fills from the "AvatarUploadResponse" JSON key, whose value
 * becomes the AvatarUploadData that getData returns and setData can replace.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;

public class AvatarUploadResponse extends MessageResponse {

	@JsonProperty("AvatarUploadResponse")
	private AvatarUploadData data;

	public AvatarUploadData getData() {
		return data;
	}

	public void setData(AvatarUploadData data) {
		this.data = data;
	}
}
