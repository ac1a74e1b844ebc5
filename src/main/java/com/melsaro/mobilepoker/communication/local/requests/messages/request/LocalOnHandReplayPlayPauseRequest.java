/*
 * Builds the local message that toggles play and pause of a hand replay; callers must use create
 * because the constructor is private, and the request carries a null data payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalOnHandReplayPlayPauseRequest extends LocalMessageRequest
{
	public static LocalMessageRequest create() {
		return new LocalOnHandReplayPlayPauseRequest(LocalRequestType.LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE);
	}

	private LocalOnHandReplayPlayPauseRequest(LocalRequestType localRequestType)
	{
		super(localRequestType, null);
	}
}
