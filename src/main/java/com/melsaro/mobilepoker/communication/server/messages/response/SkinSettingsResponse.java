/*
 * Reads the "SkinSettings" JSON object into a package-private SkinSettingsData field on a
 * BaseObject subclass, exposed through getData and replaced through setData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.model.BaseObject;

public class SkinSettingsResponse extends BaseObject {

	@JsonProperty("SkinSettings")
	SkinSettingsData data;
	
	public SkinSettingsData getData() {
		return data;
	}
	
	public void setData(SkinSettingsData data) {
		this.data = data;
	}
}
