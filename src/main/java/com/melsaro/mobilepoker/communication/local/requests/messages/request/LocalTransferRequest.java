/*
 * Builds the local message for a transfer of a given amount, wrapped in a LocalTransferData tagged
 * LOCAL_TRANSFER_MESSAGE.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTransferData;

public class LocalTransferRequest extends LocalMessageRequest
{
	/**
	 * The amount is a long and goes to the payload unchanged; zero or negative values are not
	 * rejected here.
	 */
	public static LocalMessageRequest create(long amount) {
		return new LocalTransferRequest(LocalRequestType.LOCAL_TRANSFER_MESSAGE,amount);
	}

	private LocalTransferRequest(LocalRequestType localRequestType, long amount)
	{
		super(localRequestType, new LocalTransferData(amount));
	}
}
