/*
 * Describes a jackpot win. getInstance copies the title from the message text, the table and
 * player ids, the amount from value, the list of winners and an animation time from value2. Each
 * instance also records the local time of its creation in a final field that no setter can change.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.JackpotWinnerData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class JackpotWonData implements Serializable {
    private String title;
    private int tableId;
    private int playerId;
    private long amount;
    private List<JackpotWinnerData> jackpotWinners;
    private long displayAnimationTime;
    /**
     * Set from System.currentTimeMillis when the object is constructed, which in getInstance
     * happens before any field is copied. It therefore reflects local parse time, not a server
     * time; for example, an object built at 5000 ms keeps 5000.
     */
    private final long jackpotReceivedTimeInMillis = System.currentTimeMillis();

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<JackpotWinnerData> getJackpotWinners() {
        return jackpotWinners;
    }

    public void setJackpotWinners(List<JackpotWinnerData> jackpotWinners) {
        this.jackpotWinners = jackpotWinners;
    }

    public long getDisplayAnimationTime() {
        return displayAnimationTime;
    }

    public void setDisplayAnimationTime(long displayAnimationTime) {
        this.displayAnimationTime = displayAnimationTime;
    }

    public long getJackpotReceivedTimeInMillis() {
        return jackpotReceivedTimeInMillis;
    }

    public static JackpotWonData getInstance(ServerMessageData serverMessageData) {
        JackpotWonData jackpotWonData = new JackpotWonData();
        jackpotWonData.setTitle(serverMessageData.getText());
        jackpotWonData.setTableId(serverMessageData.getIdTable());
        jackpotWonData.setPlayerId(serverMessageData.getIdPlayer());
        jackpotWonData.setAmount(serverMessageData.getValue());
        jackpotWonData.setJackpotWinners(serverMessageData.getJackpotWinners());
        // The animation time is taken from value2 with no unit conversion, unlike GameStartData,
        // which multiplies its value3 by 1000.
        jackpotWonData.setDisplayAnimationTime(serverMessageData.getValue2());
        return jackpotWonData;
    }
}
