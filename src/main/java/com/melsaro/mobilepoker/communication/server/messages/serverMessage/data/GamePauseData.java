package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tournament pause, giving the pause length in seconds, which is read from value3.
 */
public class GamePauseData implements Serializable {

    private int idTournament;
    private long numberOfSeconds;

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
     * The end time is worked out again on each call from the current clock, so a later call gives
     * a later time, e.g. 30 s gives now plus 30000.
     */
    public long getGamePauseEndTimestamp(){
        return numberOfSeconds * 1000 + System.currentTimeMillis();
    }
}
