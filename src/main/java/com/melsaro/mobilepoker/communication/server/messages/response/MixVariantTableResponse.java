/*
 * Holds the MixVariantTableData read from the "MixTableVariantUpdate" JSON key; the field is
 * package-private and has no setter, leaving Jackson to bind it.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;

public class MixVariantTableResponse extends MessageResponse {
	
	@JsonProperty("MixTableVariantUpdate")
	MixVariantTableData data;

	public MixVariantTableData getData() {
		return data;
	}
}
