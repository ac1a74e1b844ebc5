/*
 * Builds the local message that shows or hides a player's folded cards.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class LocalPlayerShowFoldedCardsRequest extends LocalMessageRequest
{
	/**
	 * The request type is fixed inside the constructor rather than passed in by create, so this
	 * class only ever produces LOCAL_PLAYER_SHOW_FOLDED_CARDS; the show flag and the club chips
	 * amount travel in LocalPlayerShowFoldedCardsData.
	 */
	private LocalPlayerShowFoldedCardsRequest(PlayerData playerData, boolean show, int clubChipsAmount)
	{
		super(LocalRequestType.LOCAL_PLAYER_SHOW_FOLDED_CARDS, new LocalPlayerShowFoldedCardsData(playerData, show, clubChipsAmount));
	}

	public static LocalPlayerShowFoldedCardsRequest create(PlayerData playerData, boolean show, int clubChipsAmount) {
		return new LocalPlayerShowFoldedCardsRequest(playerData,show, clubChipsAmount);
	}
}
