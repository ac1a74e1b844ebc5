/*
 * Builds the local message that moves a hand replay on to its next step; the private constructor
 * forces callers through create, and the request is sent with a null data payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalOnHandReplaySkipNextRequest extends LocalMessageRequest
{
	public static LocalMessageRequest create() {
		return new LocalOnHandReplaySkipNextRequest(LocalRequestType.LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE);
	}

	private LocalOnHandReplaySkipNextRequest(LocalRequestType localRequestType)
	{
		super(localRequestType, null);
	}
}
