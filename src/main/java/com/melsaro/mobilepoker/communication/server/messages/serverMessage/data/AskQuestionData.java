/*
 * Holds a question text sent by the server, together with a number copied from the message value,
 * which the getters expose as the type for the reply.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class AskQuestionData implements Serializable {

    private String text;
    private long responseMessageType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getResponseMessageType() {
        return responseMessageType;
    }

    public void setResponseMessageType(long responseMessageType) {
        this.responseMessageType = responseMessageType;
    }

    public static AskQuestionData getInstance(ServerMessageData data) {
        AskQuestionData result = new AskQuestionData();
        result.setText(data.getText());
        // The number is stored unchanged as a long, and nothing here checks it against known
        // message types.
        result.setResponseMessageType(data.getValue());
        return result;
    }
}
