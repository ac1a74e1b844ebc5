/*
 * Builds the local message that reports a table swipe and its direction, using
 * LOCAL_TABLE_SWIPE_MESSAGE and a LocalTableSwipedData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalTableSwipeRequest extends LocalMessageRequest
{
	public static LocalTableSwipeRequest create(LocalTableSwipedData.SwipeDirection direction)
	{
		return new LocalTableSwipeRequest(LocalRequestType.LOCAL_TABLE_SWIPE_MESSAGE,new LocalTableSwipedData(direction));
	}

	/**
	 * Public, so a caller may build one with another type or payload; create returns the concrete
	 * class and pairs the swipe type with direction data.
	 */
	public LocalTableSwipeRequest(LocalRequestType type, BaseObject data)
	{
		super(type, data);
	}
}
