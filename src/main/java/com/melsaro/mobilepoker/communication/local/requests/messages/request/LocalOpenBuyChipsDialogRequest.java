/*
 * Builds the local message that opens the buy-chips dialog, wrapping the requested instant amount
 * in a LocalOpenBuyChipsDialogData payload tagged LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenBuyChipsDialogData;

public class LocalOpenBuyChipsDialogRequest extends LocalMessageRequest
{
	/**
	 * Returns the base type, so the amount is read back from the payload rather than from this
	 * class; the int is passed on unchanged, with no range check.
	 */
	public static LocalMessageRequest create(int instantBuyChipsAmount) {
		return new LocalOpenBuyChipsDialogRequest(LocalRequestType.LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE, instantBuyChipsAmount);
	}

	private LocalOpenBuyChipsDialogRequest(LocalRequestType localRequestType, int instantBuyChipsAmount)
	{
		super(localRequestType, new LocalOpenBuyChipsDialogData(instantBuyChipsAmount));
	}
}
