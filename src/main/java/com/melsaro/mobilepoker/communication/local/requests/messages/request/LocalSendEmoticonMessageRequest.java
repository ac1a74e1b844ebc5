/*
 * Builds the local message that sends an emoticon, identified by a sprite sheet id plus a boolean
 * flag, inside a LocalEmoticonMessageData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalSendEmoticonMessageRequest extends LocalMessageRequest
{
	/**
	 * Takes any BaseObject, but because it is private only create calls it, always with
	 * LOCAL_SEND_EMOTICON_MESSAGE and an emoticon payload.
	 */
	private LocalSendEmoticonMessageRequest(LocalRequestType type, BaseObject data)
	{
		super(type, data);
	}

	public static LocalMessageRequest create(int spriteSheetIdentifier, boolean message)
	{
		return new LocalSendEmoticonMessageRequest(LocalRequestType.LOCAL_SEND_EMOTICON_MESSAGE, new LocalEmoticonMessageData(spriteSheetIdentifier, message));
	}
}
