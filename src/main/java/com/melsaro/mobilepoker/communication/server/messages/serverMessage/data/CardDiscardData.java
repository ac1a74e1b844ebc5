/*
 * Identifies which player discarded cards at which table, using the ids of a generic server
 * message. Nothing else from the message is kept.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class CardDiscardData implements Serializable {
    private int idTable;
    private int idPlayer;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    /**
     * Only two primitive ids are copied, so the result shares no state with the message.
     */
    public static CardDiscardData getInstance(ServerMessageData data) {
        CardDiscardData result = new CardDiscardData();
        result.setIdTable(data.getIdTable());
        result.setIdPlayer(data.getIdPlayer());
        return result;
    }
}
