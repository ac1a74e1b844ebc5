/*
 * Holds two emoticon delay values, one global and one per player. getInstance copies them from the
 * value and value2 fields of a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class EmoticonDelayData implements Serializable {

    private int emoticonDelayGlobal;
    private int emoticonDelayPerPlayer;

    public int getEmoticonDelayGlobal() {
        return emoticonDelayGlobal;
    }

    public void setEmoticonDelayGlobal(int emoticonDelayGlobal) {
        this.emoticonDelayGlobal = emoticonDelayGlobal;
    }

    public int getEmoticonDelayPerPlayer() {
        return emoticonDelayPerPlayer;
    }

    public void setEmoticonDelayPerPlayer(int emoticonDelayPerPlayer) {
        this.emoticonDelayPerPlayer = emoticonDelayPerPlayer;
    }

    public static EmoticonDelayData getInstance( ServerMessageData data){
        EmoticonDelayData emoticonDelayData = new EmoticonDelayData();
        // Both fields come from the message's long values cast to int, so only the low 32 bits
        // survive; for example, 2147483648 becomes -2147483648.
        emoticonDelayData.setEmoticonDelayGlobal( (int)data.getValue());
        emoticonDelayData.setEmoticonDelayPerPlayer((int)data.getValue2());
        return emoticonDelayData;

    }
}
