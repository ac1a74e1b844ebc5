/*
 * Turns a ServerMessageData into a serializable flag telling whether external alignment is on;
 * getInstance reads the numeric value and fills the result through its setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Tells whether external alignment is active for the player. Not to be confused with
 * messages.data.ExternalAlignmentData, the payload of the request that starts an alignment.
 */
public class ExternalAlignmentData implements Serializable {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Active only when value is exactly 1.
     */
    public static ExternalAlignmentData getInstance(ServerMessageData data) {
        ExternalAlignmentData result = new ExternalAlignmentData();
        // Any other value, such as 0 or 2, gives false.
        result.setActive(data.getValue() == 1);
        return result;
    }
}
