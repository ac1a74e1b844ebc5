/*
 * Carries an install request from the server as a URL and a force flag, both filled by getInstance
 * from one ServerMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Asks the client to install a new version from the URL in the message's text. The force flag is
 * the message's ForceUpdate, which is true when the key is missing.
 */
public class ReinstallData implements Serializable {

    private String url;
    private boolean force;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public static ReinstallData getInstance(ServerMessageData data) {
        ReinstallData result = new ReinstallData();
        result.setUrl(data.getText());
        // The flag is read directly as a boolean, with no mapping from a numeric value as other
        // classes here do.
        result.setForce(data.isForceUpdate());
        return result;
    }
}
