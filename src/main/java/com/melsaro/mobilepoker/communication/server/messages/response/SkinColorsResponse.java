/*
 * Maps the "Colors" JSON object to SkinColorsData; like the skin and config wrappers, it extends
 * BaseObject instead of MessageResponse, with a plain getter and setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.model.BaseObject;

public class SkinColorsResponse extends BaseObject{
	
	@JsonProperty("Colors")
	private SkinColorsData skinColorsData;	

	public void setSkinColorsData(SkinColorsData skinColorsData) {
		this.skinColorsData = skinColorsData;
	}
	
	public SkinColorsData getSkinColorsData() {
		return skinColorsData;
	}

}
