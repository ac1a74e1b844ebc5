/*
 * Changes a player's status at a table: create tags the request CHANGE_PLAYER_STATUS, and the
 * table id and the int status go into ChangePlayerStatusData, which is flattened into the request
 * JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.ChangePlayerStatusData;

public class ChangePlayerStatusRequest extends MessageRequest {

	@JsonUnwrapped
	private ChangePlayerStatusData data;

	public ChangePlayerStatusData getData() {
		return data;
	}

	/**
	 * Replacing data changes what is serialized for the table and status, since this class
	 * declares no other payload fields.
	 */
	public void setData(ChangePlayerStatusData data) {
		this.data = data;
	}

	public static MessageRequest create(int tableId, int status) {
		return new ChangePlayerStatusRequest(RequestType.CHANGE_PLAYER_STATUS.getValue(), tableId, status);
	}

	/**
	 * The constructor is public, so any request type can be paired with the data; create is the
	 * path that fixes it to CHANGE_PLAYER_STATUS.
	 */
	public ChangePlayerStatusRequest(int requestType, int tableId, int status) {
		super(requestType);
		this.data = new ChangePlayerStatusData(tableId, status);
	}
}
