/*
 * Reads the "PlayerLevelStatus" JSON object into PlayerLevelStatusData; no setter is declared, so
 * the value comes from Jackson's field binding and is null when absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;

public class PlayerLevelStatusResponse extends MessageResponse {

	@JsonProperty("PlayerLevelStatus")
	private PlayerLevelStatusData playerLevelStatusData;

	public PlayerLevelStatusData getPlayerLevelStatusData() {
		return playerLevelStatusData;
	}

}
