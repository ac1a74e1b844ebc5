/*
 * Builds the local message that reports whether swipe-to-move is on, sent as
 * LOCAL_TABLE_SWIPE_STATUS_MESSAGE with a LocalSwipeToMoveData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalSwipeToMoveRequest extends LocalMessageRequest
{
	public static LocalSwipeToMoveRequest create(boolean isSwipeToMoveOn)
	{
		return new LocalSwipeToMoveRequest(LocalRequestType.LOCAL_TABLE_SWIPE_STATUS_MESSAGE, new LocalSwipeToMoveData(isSwipeToMoveOn));
	}
	/**
	 * Public and untyped, so code calling it directly may pair any request type with any payload;
	 * create is the path that keeps the two matched.
	 */
	public LocalSwipeToMoveRequest(LocalRequestType type, BaseObject data)
	{
		super(type, data);
	}
}
