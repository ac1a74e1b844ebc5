/*
 * Holds one chat line for a table: the text, sender id and sender profile, a date string and
 * emoticon details, filled from a server message by getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class ChatData implements Serializable {

    /**
     * Kept as the message's date string, with no parsing.
     */
    private String date;
    private String messageText;
    private int playerId;
    private int tableId;
    private PlayerData senderData;
    private int emoticonId;
    /**
     * getInstance leaves this null, and only setEmoticonInfo fills it, separately from emoticonId.
     */
    private EmoticonInfoData emoticonInfo;
    private int emoticonCount;

    public int getTableId() {
        return tableId;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getPlayerId() {
        return playerId;
    }

    public PlayerData getSenderData() {
        return senderData;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSenderData(PlayerData senderData) {
        this.senderData = senderData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public void setEmoticonId(int emoticonId) {
        this.emoticonId = emoticonId;
    }

    public EmoticonInfoData getEmoticonInfo() {
        return emoticonInfo;
    }

    public void setEmoticonInfo(EmoticonInfoData emoticonInfo) {
        this.emoticonInfo = emoticonInfo;
    }

    public int getEmoticonCount() {
        return emoticonCount;
    }

    public void setEmoticonCount(int emoticonCount) {
        this.emoticonCount = emoticonCount;
    }

    /**
     * Sets every field except emoticonInfo from the message; the table and player ids come from
     * idTable and idPlayer.
     */
    public static ChatData getInstance(ServerMessageData data) {
        ChatData result = new ChatData();
        result.setTableId(data.getIdTable());
        result.setPlayerId(data.getIdPlayer());
        result.setMessageText(data.getText());
        // setSenderData keeps the PlayerData reference it is given, without copying it.
        result.setSenderData(data.getPlayerData());
        result.setDate(data.getDate());
        // The generic numeric values carry the emoticon data: value gives the id and value2 the
        // count, both cast to int.
        result.setEmoticonId((int) data.getValue());
        result.setEmoticonCount((int) data.getValue2());
        return result;
    }
}
