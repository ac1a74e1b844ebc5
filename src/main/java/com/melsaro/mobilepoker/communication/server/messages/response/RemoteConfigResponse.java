/*
 * Holds the "RemoteConfig" JSON object as RemoteConfigData in a package-private field, which
 * getData returns and setData replaces; it stays null when the key is missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RemoteConfigData;

public class RemoteConfigResponse extends MessageResponse {

	@JsonProperty("RemoteConfig")
	RemoteConfigData data;

	public RemoteConfigData getData() {
		return data;
	}

	public void setData(RemoteConfigData data) {
		this.data = data;
	}

}
