/*
 * Builds local user-interaction messages through four factories, each of which picks the request
 * type. create sends a bare interaction with no payload. The two navigate overloads send a
 * navigation target, with or without an Android Bundle. perform sends an action type. The private
 * constructor ensures that each factory's type is always paired with its own payload class.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUserInteractionRequest extends LocalMessageRequest
{
	private LocalUserInteractionRequest(LocalRequestType type, BaseObject data)
	{
		super(type, data);
	}

	/**
	 * Carries null data, so a handler of LOCAL_USER_INTERACTION gets no payload to read.
	 */
	public static LocalMessageRequest create()
	{
		return new LocalUserInteractionRequest(LocalRequestType.LOCAL_USER_INTERACTION, null);
	}

	/**
	 * Uses the one-argument LocalUserInteractionNavigationData constructor, so no Bundle is
	 * passed.
	 */
	public static LocalMessageRequest navigate(LocalUserInteractionNavigationData.NavigationItemType navigationItem)
	{
		return new LocalUserInteractionRequest(LocalRequestType.LOCAL_USER_NAVIGATE_ACTION, new LocalUserInteractionNavigationData(navigationItem));
	}

	/**
	 * Shares LOCAL_USER_NAVIGATE_ACTION with the overload above; the Bundle goes into the payload
	 * as given.
	 */
	public static LocalMessageRequest navigate(LocalUserInteractionNavigationData.NavigationItemType navigationType, Bundle data)
	{
		return new LocalUserInteractionRequest(LocalRequestType.LOCAL_USER_NAVIGATE_ACTION, new LocalUserInteractionNavigationData(navigationType, data));
	}

	public static LocalMessageRequest perform(LocalUserInteractionPerformActionData.PerformActionType performActionType)
	{
		return new LocalUserInteractionRequest(LocalRequestType.LOCAL_USER_PERFORM_ACTION, new LocalUserInteractionPerformActionData(performActionType));
	}
}
