/*
 * Wraps an ErrorData from the server message model so it can travel as a local request payload;
 * the reference is stored as given, not copied.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalErrorData extends BaseObject implements Serializable {

    private final ErrorData errorData;

    public LocalErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }

    public ErrorData getErrorData() {
        return errorData;
    }
}
