/*
 * Turns a generic server message into a deposit-initiation reply. getInstance reads the message's
 * text as the URL and takes its error code as given, and the result is a plain mutable holder.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class DepositInitiateResponseData implements Serializable {
    private int errorCode;
    /**
     * Starts as an empty string rather than null, but getInstance always overwrites it with
     * whatever the message's getText returns.
     */
    private String depositUrl = "";

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public void setDepositUrl(String depositUrl) {
        this.depositUrl = depositUrl;
    }

    public static DepositInitiateResponseData getInstance(ServerMessageData serverMessageData) {
        DepositInitiateResponseData depositInitiateResponseData = new DepositInitiateResponseData();
        depositInitiateResponseData.setDepositUrl(serverMessageData.getText());
        depositInitiateResponseData.setErrorCode( serverMessageData.getErrorCode() );
        return depositInitiateResponseData;
    }
}
