/*
 * Carries the result of a money transfer request: a text, a daily limit, the amount already sent
 * and an error code, all read by getInstance from a generic server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class TransferMoneyData implements Serializable {

    private String text;
    private long dailyLimit;
    private long youAlreadySent;
    private int errorCode;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(long dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public long getYouAlreadySent() {
        return youAlreadySent;
    }

    public void setYouAlreadySent(long youAlreadySent) {
        this.youAlreadySent = youAlreadySent;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The daily limit is read from value2 and the amount already sent from value3, while text and
     * errorCode are copied as they are.
     */
    public static TransferMoneyData getInstance(ServerMessageData serverMessageData) {
        TransferMoneyData result = new TransferMoneyData();

        result.setText(serverMessageData.getText());
        result.setDailyLimit(serverMessageData.getValue2());
        result.setYouAlreadySent(serverMessageData.getValue3());
        result.setErrorCode(serverMessageData.getErrorCode());
        return result;
    }

}
