/*
 * Builds the payload-free local message that resets the player's rebuy data.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalResetPlayerRebuyDataRequest extends LocalMessageRequest
{
	/**
	 * Public, so callers may skip create; either way the type is fixed and the data is null.
	 */
	public LocalResetPlayerRebuyDataRequest()
	{
		super(LocalRequestType.LOCAL_RESET_PLAYER_REBUY_DATA, null);
}

	public static LocalResetPlayerRebuyDataRequest create() {
		return new LocalResetPlayerRebuyDataRequest();
	}
}
