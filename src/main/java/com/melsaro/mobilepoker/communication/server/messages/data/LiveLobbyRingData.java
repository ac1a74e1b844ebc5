/*
 * Describes one ring table's live lobby state: player counts, pot and pace statistics, flags for a
 * new or removed table, and a nested summary. Jackson maps each annotated field to its PascalCase
 * key. No constructor is declared, so the implicit no-arg one lets an instance be created empty
 * and then filled through the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LiveLobbyRingData implements Serializable
{
    @JsonProperty("IdTable")
    private int idTable;
    @JsonProperty("NbPlayers")
    private int numberOfPlayers;
    /**
     * averagePot is a long, unlike the int counters, so pot values beyond Integer.MAX_VALUE are
     * kept.
     */
    @JsonProperty("AveragePot")
    private long averagePot;
    @JsonProperty("PlayerFlop")
    private int playerFlop;
    @JsonProperty("HandPerHour")
    private int handPerHour;
    @JsonProperty("WaitingList")
    private int numberOfPlayersInWaitingList;
    /**
     * IsNewTable and Removed are independent flags; nothing here stops both from being true.
     */
    @JsonProperty("IsNewTable")
    private boolean isNewTable;
    @JsonProperty("Removed")
    private boolean removed;

    /**
     * Nested summary object, null unless the payload or the setter supplies it.
     */
    @JsonProperty("Summary")
    private RingSummariesData ringSummariesData;

    public int getIdTable()
    {
        return idTable;
    }

    public void setIdTable(int idTable)
    {
        this.idTable = idTable;
    }

    public int getNumberOfPlayers()
    {
        return numberOfPlayers;
    }

    public void setNumberOfPlayers(int numberOfPlayers)
    {
        this.numberOfPlayers = numberOfPlayers;
    }

    public long getAveragePot()
    {
        return averagePot;
    }

    public void setAveragePot(long averagePot)
    {
        this.averagePot = averagePot;
    }

    public int getPlayerFlop()
    {
        return playerFlop;
    }

    public void setPlayerFlop(int playerFlop)
    {
        this.playerFlop = playerFlop;
    }

    public int getHandPerHour()
    {
        return handPerHour;
    }

    public void setHandPerHour(int handPerHour)
    {
        this.handPerHour = handPerHour;
    }

    public int getNumberOfPlayersInWaitingList()
    {
        return numberOfPlayersInWaitingList;
    }

    public void setNumberOfPlayersInWaitingList(int numberOfPlayersInWaitingList)
    {
        this.numberOfPlayersInWaitingList = numberOfPlayersInWaitingList;
    }

    public boolean isNewTable()
    {
        return isNewTable;
    }

    public void setNewTable(boolean newTable)
    {
        isNewTable = newTable;
    }

    public boolean isRemoved()
    {
        return removed;
    }

    public void setRemoved(boolean removed)
    {
        this.removed = removed;
    }

    /**
     * Returns the nested summary as stored, so callers must handle null.
     */
    public RingSummariesData getRingSummariesData()
    {
        return ringSummariesData;
    }

    public void setRingSummariesData(RingSummariesData ringSummariesData)
    {
        this.ringSummariesData = ringSummariesData;
    }
}
