/*
 * Turns a broadcast of online-player counts into four long totals. The connected count comes from
 * the message value, and the ring, tournament and idle counts come from the first three entries of
 * its values list. The constructor zeroes every count, and getInstance then overwrites all four.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Data sent when the statistic of online player is broadcasted
 */
public class StatsPlayerOnlineData implements Serializable {

    private long playersConnected;
    private long playersRing;
    private long playersTournament;
    private long playersIdles;

    /**
     * Java already zeroes long fields, so these assignments change nothing but make the starting
     * state explicit.
     */
    public StatsPlayerOnlineData() {
        this.playersConnected = 0;
        this.playersRing = 0;
        this.playersTournament = 0;
        this.playersIdles = 0;
    }

    public long getPlayersRing() {
        return playersRing;
    }

    public void setPlayersRing(long playersRing) {
        this.playersRing = playersRing;
    }

    public long getPlayersTournament() {
        return playersTournament;
    }

    public void setPlayersTournament(long playersTournament) {
        this.playersTournament = playersTournament;
    }

    public long getPlayersIdles() {
        return playersIdles;
    }

    public void setPlayersIdles(long playersIdles) {
        this.playersIdles = playersIdles;
    }

    public long getPlayersConnected() {
        return playersConnected;
    }

    public void setPlayersConnected(long connectedPlayers) {
        this.playersConnected = connectedPlayers;
    }

    public static StatsPlayerOnlineData getInstance(ServerMessageData serverMessageData) {
        StatsPlayerOnlineData statsPlayerOnlineData = new StatsPlayerOnlineData();
        statsPlayerOnlineData.setPlayersConnected(serverMessageData.getValue());
        // The values list must hold at least three entries in the fixed order ring, tournament,
        // idle; a shorter list makes get throw IndexOutOfBoundsException, a null entry fails when
        // unboxed into the long setter, and any entries after the third are ignored.
        statsPlayerOnlineData.setPlayersRing(serverMessageData.getValues().get(0));
        statsPlayerOnlineData.setPlayersTournament(serverMessageData.getValues().get(1));
        statsPlayerOnlineData.setPlayersIdles(serverMessageData.getValues().get(2));
        return statsPlayerOnlineData;
    }
}
