/*
 * Splits a withdrawal reply into either a URL or an error message according to its error code, and
 * keeps the code as well; getInstance does the split.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Reply to a withdrawal request: on success the URL where the withdrawal is completed, otherwise
 * the error code and message.
 */
public class RequestWithdrawalResponseData implements Serializable {

    private int errorCode;
    private String errorMessage;
    /**
     * Stays null after a failed reply, and errorMessage stays null after a successful one, because
     * only one of them is ever set.
     */
    private String url;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The message's text is the URL when the error code is 0 and the error message otherwise, so
     * a failed reply never carries a URL.
     */
    public static RequestWithdrawalResponseData getInstance(ServerMessageData data) {
        RequestWithdrawalResponseData result = new RequestWithdrawalResponseData();
        result.setErrorCode(data.getErrorCode());
        // Any nonzero code, negative codes included, counts as a failure: code 0 with text T gives
        // url T, while code 5 with text T gives errorMessage T.
        if (data.getErrorCode() == 0) {
            result.setUrl(data.getText());
        } else {
            result.setErrorMessage(data.getText());
        }
        return result;
    }
}
