/*
 * Builds the local message that toggles the display of empty seats, wrapping the flag in a
 * LocalShowEmptySeatsData tagged LOCAL_SHOW_EMPTY_SEATS_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShowEmptySeatsData;

public class LocalShowEmptySeatsRequest extends LocalMessageRequest
{
	/**
	 * This is the only entry point, since the constructor is private; true and false produce the
	 * same message type and differ only in the payload flag.
	 */
	public static LocalMessageRequest create(boolean shouldShowEmptySeats)
	{
		return new LocalShowEmptySeatsRequest(LocalRequestType.LOCAL_SHOW_EMPTY_SEATS_MESSAGE, shouldShowEmptySeats);
	}

	private LocalShowEmptySeatsRequest(LocalRequestType localRequestType, boolean shouldShowEmptySeats)
	{
		super(localRequestType, new LocalShowEmptySeatsData(shouldShowEmptySeats));
	}
}
