/*
 * A MessageResponse carrying one GatewaysInfoData object taken from the "GatewaysInfo" JSON key;
 * Jackson binds it through the field annotation, and the accessor pair lets other code read or
 * swap it.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GatewaysInfoData;

public class GatewaysInfoResponse extends MessageResponse {

	@JsonProperty("GatewaysInfo")
	private GatewaysInfoData gatewaysInfoData;

	public GatewaysInfoData getGatewaysInfoData() {
		return gatewaysInfoData;
	}

	public void setGatewaysInfoData(GatewaysInfoData gatewaysInfoData) {
		this.gatewaysInfoData = gatewaysInfoData;
	}
}
