/*
 * Bundles the three play-now filter choices, BuyIn, GameType and NumberOfPlayer, into one payload
 * so they travel together in a single request.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

public class LocalPlayNowFiltersUpdateData extends BaseObject implements Serializable {

    /**
     * These fields are not final but have no setters, so they keep the values they received in the
     * constructor.
     */
    private BuyIn buyIn;
    private GameType gameType;
    private NumberOfPlayer numberOfPlayer;

    /**
     * Stores the arguments without checks, so any of the three can be null, and readers of the
     * getters need to allow for that.
     */
    public LocalPlayNowFiltersUpdateData(BuyIn buyIn, GameType gameType, NumberOfPlayer numberOfPlayer) {
        this.buyIn = buyIn;
        this.gameType = gameType;
        this.numberOfPlayer = numberOfPlayer;
    }

    public BuyIn getBuyIn() {
        return buyIn;
    }

    public GameType getGameType() {
        return gameType;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }
}
