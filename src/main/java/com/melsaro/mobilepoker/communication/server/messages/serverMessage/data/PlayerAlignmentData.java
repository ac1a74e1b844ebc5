/*
 * Holds the single URL from an external alignment reply so it can be passed around as a
 * serializable object.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Reply to an external alignment request: the URL where the player completes the alignment,
 * taken from the message's text.
 */
public class PlayerAlignmentData implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static PlayerAlignmentData getInstance(ServerMessageData data) {
        PlayerAlignmentData result = new PlayerAlignmentData();
        // No check is made on the text; an empty or null text becomes the url as it is.
        result.setUrl(data.getText());
        return result;
    }
}
