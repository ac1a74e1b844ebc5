/*
 * Builds the request that activates a player's call time at a table. The table id lives in an
 * ActivatePlayerCallTimeData, and @JsonUnwrapped flattens its fields into the request's own JSON
 * object instead of nesting them.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ActivatePlayerCallTimeData;

public class ActivatePlayerCallTimeRequest extends MessageRequest {

	/**
	 * Created in the constructor from idTable; because it is flattened, its properties appear next
	 * to the request type at the top level.
	 */
	@JsonUnwrapped
	ActivatePlayerCallTimeData data;

	public ActivatePlayerCallTimeRequest(int requestType, int idTable) {
		super(requestType);
		this.data = new ActivatePlayerCallTimeData(idTable);
	}

	public static MessageRequest create(int idTable) {
		return new ActivatePlayerCallTimeRequest(RequestType.ACTIVATE_PLAYER_CALL_TIME.getValue(), idTable);
	}
}
