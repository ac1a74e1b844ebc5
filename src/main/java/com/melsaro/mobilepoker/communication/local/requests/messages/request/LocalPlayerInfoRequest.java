/*
 * Builds the local message that shows a player's info, gathering the is-user flag, the server
 * player data, the username, a table type code, the currency data and the club coin count into one
 * LocalPlayerInfoData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerInfoRequest extends LocalMessageRequest
{
	/**
	 * Private, so every instance comes from create, which fixes the type to
	 * LOCAL_PLAYER_INFO_MESSAGE; the argument order must match the payload constructor, since
	 * tableType and clubCoins are both ints and a swap would still compile.
	 */
	private LocalPlayerInfoRequest(LocalRequestType type, boolean isUser, PlayerData playerData, String username, int tableType, CurrencyData currencyData, int clubCoins)
	{
		super(type, new LocalPlayerInfoData(isUser, playerData, username, tableType, currencyData, clubCoins));
	}

	/**
	 * Returns its own class, like LocalPlayerShowFoldedCardsRequest.create.
	 */
	public static LocalPlayerInfoRequest create(boolean isUser, PlayerData data, String username, int tableType, CurrencyData currencyData, int clubCoins) {
		return new LocalPlayerInfoRequest(LocalRequestType.LOCAL_PLAYER_INFO_MESSAGE, isUser, data,username,tableType,currencyData, clubCoins);
	}
}
