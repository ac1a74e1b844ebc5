/*
 * Holds an auth token and an operator id taken from the two text fields of a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class CasinoData implements Serializable {

    private String authToken;
    private String operatorId;

    public String getAuthToken() {
        return authToken;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }


    public static CasinoData getInstance(ServerMessageData data) {
        CasinoData result = new CasinoData();
        // text maps to authToken and text2 to operatorId. Both are stored exactly as returned,
        // with no parsing, and null stays null.
        result.setAuthToken(data.getText());
        result.setOperatorId(data.getText2());
        return result;
    }
}
