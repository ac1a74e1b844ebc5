/*
 * Builds the local message that announces a shop currency change, carrying the chosen currency id
 * in a LocalShopCurrencyChangeData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalShopCurrencyChangeRequest extends LocalMessageRequest
{
	/**
	 * Private and reached only from create, so the generic BaseObject parameter always receives a
	 * LocalShopCurrencyChangeData tagged LOCAL_SHOP_CURRENCY_CHANGE.
	 */
	private LocalShopCurrencyChangeRequest(LocalRequestType type, BaseObject data)
	{
		super(type, data);
	}
	public static LocalMessageRequest create(int currencyID)
	{
		return new LocalShopCurrencyChangeRequest(LocalRequestType.LOCAL_SHOP_CURRENCY_CHANGE, new LocalShopCurrencyChangeData(currencyID));
	}
}
