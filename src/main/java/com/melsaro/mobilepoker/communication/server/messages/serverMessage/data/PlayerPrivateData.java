/*
 * Holds a table id and whether straddle is on, built from a generic server message by the static
 * factory.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerPrivateData implements Serializable
{
    private int tableId;
    private boolean straddleOn;

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
    }

    public boolean isStraddleOn()
    {
        return straddleOn;
    }

    public void setStraddleOn(boolean straddleOn)
    {
        this.straddleOn = straddleOn;
    }

    public static PlayerPrivateData getInstance(ServerMessageData messageData)
    {
        PlayerPrivateData playerPrivateData = new PlayerPrivateData();
        playerPrivateData.setTableId(messageData.getIdTable());
        // Any positive value turns straddle on; 0 or a negative value leaves it off, so 1 gives
        // true and 0 gives false.
        playerPrivateData.setStraddleOn(messageData.getValue() > 0);
        return playerPrivateData;
    }
}
