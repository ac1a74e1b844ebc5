/*
 * Carries the result of an emoticon unlock. getInstance takes the new emotiken balance from the
 * message's value field and the emoticon id from value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class EmoticonUnlockData implements Serializable {

    private long newEmotikenBalance;
    private int emoticonId;

    public long getNewEmotikenBalance() {
        return newEmotikenBalance;
    }

    public void setNewEmotikenBalance(long newEmotikenBalance) {
        this.newEmotikenBalance = newEmotikenBalance;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public void setEmoticonId(int emoticonId) {
        this.emoticonId = emoticonId;
    }

    public static EmoticonUnlockData getInstance( ServerMessageData data){
        EmoticonUnlockData emoticonUnlockData = new EmoticonUnlockData();
        // The balance is kept as a full long with no cast, while the id at the next step is
        // narrowed to int, keeping only the low 32 bits of value2.
        emoticonUnlockData.setNewEmotikenBalance( data.getValue() );
        emoticonUnlockData.setEmoticonId((int)data.getValue2());
        return emoticonUnlockData;

    }
}
