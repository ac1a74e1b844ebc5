/*
 * Holds a run-it-twice change for one player at one table. The static factory builds it from a
 * generic server message, reading the two ids and turning the message's value into the enabled
 * flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerSetRunItTwiceData implements Serializable
{
    private int idTable;
    private int idPlayer;
    private boolean isEnabled;

    public int getIdTable()
    {
        return idTable;
    }

    public void setIdTable(int idTable)
    {
        this.idTable = idTable;
    }

    public int getIdPlayer()
    {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer)
    {
        this.idPlayer = idPlayer;
    }

    public boolean isEnabled()
    {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public static PlayerSetRunItTwiceData getInstance(ServerMessageData messageData)
    {
        PlayerSetRunItTwiceData setRunItTwiceData = new PlayerSetRunItTwiceData();
        setRunItTwiceData.setIdTable(messageData.getIdTable());
        setRunItTwiceData.setIdPlayer(messageData.getIdPlayer());

        // Only exactly 1 enables the option; 0, 2 or a negative value all give false, unlike the
        // greater-than-zero test used for straddle in PlayerPrivateData.
        if (messageData.getValue() == 1)
        {
            setRunItTwiceData.setEnabled(true);
        }
        else
        {
            setRunItTwiceData.setEnabled(false);
        }

        return setRunItTwiceData;
    }
}
