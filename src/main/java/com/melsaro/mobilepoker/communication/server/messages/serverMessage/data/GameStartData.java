/*
 * Describes a tournament game start, built by getInstance from a server message. The player count
 * comes from value, the start time from value2 and the tournament id from the tournament field,
 * and a local countdown target is worked out from value3.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class GameStartData implements Serializable {
    private int tournamentId;
    private int numberOfPlayers;
    private long timeStarted;
    private long gameStartTimestamp;


    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public void setNumberOfPlayers(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public long getTimeStarted() {
        return timeStarted;
    }

    public void setTimeStarted(long timeStarted) {
        this.timeStarted = timeStarted;
    }

    public long getGameStartTimestamp() {
        return gameStartTimestamp;
    }

    public void setGameStartTimestamp(long gameStartTimestamp) {
        this.gameStartTimestamp = gameStartTimestamp;
    }

    public static GameStartData getInstance( ServerMessageData data ){
        GameStartData gameStartData = new GameStartData();
        gameStartData.setNumberOfPlayers((int) data.getValue());
        gameStartData.setTimeStarted( data.getValue2());
        // value3 is treated as a number of seconds and turned into a local wall-clock time at the
        // moment of parsing. For example, a value3 of 45 read at 1000000 ms gives 1045000. Unlike
        // timeStarted, this result depends on when getInstance runs.
        gameStartData.setGameStartTimestamp(System.currentTimeMillis() + data.getValue3() * 1000);
        gameStartData.setTournamentId(data.getIdTournament());
        return gameStartData;
    }

}
