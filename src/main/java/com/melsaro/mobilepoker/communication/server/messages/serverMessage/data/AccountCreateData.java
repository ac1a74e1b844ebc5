/*
 * Holds the outcome of an account-creation request. The static getInstance fills it from one
 * generic server message, and it is passed on as a Serializable value.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class AccountCreateData implements Serializable {
    public static final String ACCOUNT_CREATE_EXTRA = "account_create_extra";

    private boolean created;
    private String errorText;
    private int errorCode;

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static AccountCreateData getInstance(ServerMessageData data) {
        AccountCreateData result = new AccountCreateData();
        result.setErrorText(data.getText());
        result.setErrorCode(data.getErrorCode());
        // Created is true only when the message value is exactly 1. A value of 0, 2 or any other
        // number means not created, whatever the error text and code say.
        result.setCreated(data.getValue() == 1);
        return result;
    }
}
