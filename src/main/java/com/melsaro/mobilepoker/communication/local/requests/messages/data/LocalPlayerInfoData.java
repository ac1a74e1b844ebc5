/*
 * Carries one player's details as a single payload: PlayerData, a note with its colour id,
 * currency data, a table id and an isMe flag. playerData, note and currencyData have setters, so
 * code holding this instance can update them after construction. Anyone sharing the same instance
 * sees those changes, while noteColorId, isMe and tableId keep their constructor values.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalPlayerInfoData extends BaseObject implements Serializable {

    private PlayerData playerData;
    private String note;
    private CurrencyData currencyData;
    /**
     * There is no setter for this, so changing the note through setNote leaves its colour id as it
     * was originally given.
     */
    private int noteColorId;
    private boolean isMe;
    private int tableId;

    /**
     * isMe comes first in the argument list even though it is assigned near the end; noteColorId
     * sits between note and currencyData, so the argument order differs from the field order.
     */
    public LocalPlayerInfoData(boolean isMe, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        this.playerData = playerData;
        this.note = note;
        this.currencyData = currencyData;
        this.noteColorId = noteColorId;
        this.isMe = isMe;
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public String getNote() {
        return note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    public boolean isMe() {
        return isMe;
    }
}
