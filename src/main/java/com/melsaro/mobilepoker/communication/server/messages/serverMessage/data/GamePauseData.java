package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament pause, giving the pause length in seconds, which is read from value3.
 */
public class GamePauseData implements Serializable {

    private int idTournament;
    private long numberOfSeconds;
    private transient long gamePauseEndTimestamp;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public long getNumberOfSeconds() {
        return numberOfSeconds;
    }

    public void setNumberOfSeconds(long numberOfSeconds) {
        this.numberOfSeconds = numberOfSeconds;
    }

    public static GamePauseData getInstance( ServerMessageData data ){
        GamePauseData gamePauseData = new GamePauseData();
        gamePauseData.setIdTournament( data.getIdTournament());
        gamePauseData.setNumberOfSeconds( data.getValue3());
        return gamePauseData;
    }

    /**
     * The end time is worked out once, on the first call, from the current clock and kept, so later
     * calls give the same time, e.g. 30 s gives the first call's time plus 30000.
     */
    public long getGamePauseEndTimestamp(){
        if (gamePauseEndTimestamp == 0) {
            gamePauseEndTimestamp = numberOfSeconds * 1000 + System.currentTimeMillis();
        }
        return gamePauseEndTimestamp;
    }
}
