/*
 * Builds the local message that reports a change to the play-now filters, bundling buy-in, game
 * type and player count into one LocalPlayNowFiltersUpdateData so that a receiver gets all three
 * together.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

public class LocalPlayNowFiltersUpdateRequest extends LocalMessageRequest
{
	/**
	 * The player-count argument is named tableType but is a NumberOfPlayer; it is passed through
	 * in the same position to the payload constructor.
	 */
	public static LocalMessageRequest create(BuyIn buyIn, GameType gameType, NumberOfPlayer tableType) {
		return new LocalPlayNowFiltersUpdateRequest(LocalRequestType.LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE,buyIn,gameType,tableType);
	}

	private LocalPlayNowFiltersUpdateRequest(LocalRequestType type, BuyIn buyIn, GameType gameType, NumberOfPlayer tableType)
	{
		super(type, new LocalPlayNowFiltersUpdateData(buyIn,gameType,tableType));
	}
}
