/*
 * Copies the error code and text of a government ID reply out of a ServerMessageData into a
 * serializable holder; getInstance fills both fields from the message in one step.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Reply to a government ID submission: the server's error code and message text.
 */
public class GovIdData implements Serializable {

    private int errorCode;
    private String text;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static GovIdData getInstance(ServerMessageData data) {
        GovIdData result = new GovIdData();
        result.setErrorCode(data.getErrorCode());
        // The text is stored as received; the lobby shows it as a toast only when it is not empty.
        result.setText(data.getText());
        return result;
    }
}
