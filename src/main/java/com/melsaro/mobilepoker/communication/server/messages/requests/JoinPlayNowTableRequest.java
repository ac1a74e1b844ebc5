/*
 * Asks to join a play-now table for a given package id, held in JoinPlayNowTableMessageData under
 * the JOIN_PLAY_NOW_TABLE type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.JoinPlayNowTableMessageData;

public class JoinPlayNowTableRequest extends MessageRequest{

    @JsonUnwrapped
    private JoinPlayNowTableMessageData data;

    public static MessageRequest create (int playNowPackageID) {
        return new JoinPlayNowTableRequest(RequestType.JOIN_PLAY_NOW_TABLE.getValue(), playNowPackageID);
    }

    /**
     * Private, so create is the only entry point and the type code is fixed.
     */
    private JoinPlayNowTableRequest (int type, int playNowPackageID) {
        super(type);
        data = new JoinPlayNowTableMessageData(playNowPackageID);
    }

    public JoinPlayNowTableMessageData getData() {
        return data;
    }

    /**
     * Lets a caller replace the payload after creation; the type code does not change.
     */
    public void setData(JoinPlayNowTableMessageData data) {
        this.data = data;
    }
}
