/*
 * Builds the local message that switches to another table, carrying the table id in a
 * LocalSwitchTableData under LOCAL_SWITCH_TABLE.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwitchTableData;

public class LocalSwitchTableRequest extends LocalMessageRequest
{
	public static LocalMessageRequest create(int newTableId) {
		return new LocalSwitchTableRequest(LocalRequestType.LOCAL_SWITCH_TABLE,newTableId);
	}

	/**
	 * Receives the newTableId given to create under the name tournamentRegistrationId and passes
	 * it to the payload unchanged.
	 */
	private LocalSwitchTableRequest(LocalRequestType localRequestType, int tournamentRegistrationId)
	{
		super(localRequestType, new LocalSwitchTableData(tournamentRegistrationId));
	}
}
