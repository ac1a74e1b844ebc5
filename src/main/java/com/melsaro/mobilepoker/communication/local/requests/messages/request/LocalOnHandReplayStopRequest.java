/*
 * Builds the local message that stops a hand replay; callers go through create because the
 * constructor is private, and null is passed as the payload since no parameters are needed.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalOnHandReplayStopRequest extends LocalMessageRequest
{
	public static LocalMessageRequest create() {
		return new LocalOnHandReplayStopRequest(LocalRequestType.LOCAL_HAND_REPLAY_STOP_MESSAGE);
	}

	private LocalOnHandReplayStopRequest(LocalRequestType localRequestType)
	{
		super(localRequestType, null);
	}
}
