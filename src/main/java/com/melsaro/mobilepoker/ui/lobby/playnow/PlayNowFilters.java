/*
 * Serializable record of the three play-now choices (game type, number of players and buy-in),
 * each null until it is set.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.io.Serializable;

public class PlayNowFilters implements Serializable {

    private GameType gameType = null;
    private NumberOfPlayer numberOfPlayer = null;
    private BuyIn buyIn = null;

    public BuyIn getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(BuyIn buyIn) {
        this.buyIn = buyIn;
    }

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public NumberOfPlayer getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(NumberOfPlayer numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }


    /**
     * True only when all three are non-null; for example, with buy-in and game type set but no
     * player count, it returns false.
     */
    public boolean isSet() {
        return buyIn != null && gameType != null && numberOfPlayer != null;
    }
}
