/*
 * Builds the local message that tells listeners the user joined or left a club, sent as
 * LOCAL_USER_JOINED_LEFT_CLUB with the flag in a LocalUserIsInClubData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserIsInClubData;

public class LocalUserIsInClubRequest extends LocalMessageRequest
{
	private LocalUserIsInClubRequest(LocalRequestType type, boolean isInClub)
	{
		super(type, new LocalUserIsInClubData(isInClub));
	}
	/**
	 * One request type serves both cases, and only the isInClub flag in the payload tells joining
	 * from leaving.
	 */
	public static LocalMessageRequest create(boolean isInClub)
	{
		return new LocalUserIsInClubRequest(LocalRequestType.LOCAL_USER_JOINED_LEFT_CLUB, isInClub);
	}
}
