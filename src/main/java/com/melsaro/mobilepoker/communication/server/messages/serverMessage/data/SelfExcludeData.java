/*
 * Keeps the error code of a self-exclusion reply in a serializable object; getInstance reads only
 * that code.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Reply to a self-exclusion request; error 0 means the exclusion was applied.
 */
public class SelfExcludeData implements Serializable {

    private int error;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static SelfExcludeData getInstance(ServerMessageData data) {
        SelfExcludeData result = new SelfExcludeData();
        // The message text is dropped, so only the code is available to explain a failure.
        result.setError(data.getErrorCode());
        return result;
    }
}
