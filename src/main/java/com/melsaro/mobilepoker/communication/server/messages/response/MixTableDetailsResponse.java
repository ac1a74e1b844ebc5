/*
 * Reads the "MixTablesDetails" JSON object into a package-private MixTableDetailsData field,
 * exposed only through a getter, so Jackson fills it directly.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;

public class MixTableDetailsResponse extends MessageResponse{
	
	@JsonProperty("MixTablesDetails")
	MixTableDetailsData data;

	public MixTableDetailsData getData() {
		return data;
	}
	

}
