/*
 * Wraps the JSON "AppUpdate" object as AppUpdateData through Jackson; unlike most responses here,
 * it extends BaseObject rather than MessageResponse.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.model.BaseObject;

public class AppUpdateResponse extends BaseObject {

	@JsonProperty("AppUpdate")
	private AppUpdateData data;

	public AppUpdateData getData() {
		return data;
	}

	public void setData(AppUpdateData data) {
		this.data = data;
	}
}
