/*
 * Records where the dealer sits: the player id, seat position and table, copied from a server
 * message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class DealerData implements Serializable {

    private int idPlayer;
    /**
     * Comes from the message's generic value, not from any id field.
     */
    private int position;
    private int idTable;

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public static DealerData getInstance(ServerMessageData data) {
        DealerData result = new DealerData();
        result.setIdPlayer(data.getIdPlayer());
        result.setIdTable(data.getIdTable());
        // The position is the message value narrowed to int with a cast, while both ids are copied
        // directly.
        result.setPosition((int) data.getValue());
        return result;
    }
}
