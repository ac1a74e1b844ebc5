/*
 * Plain holder for the three game-settings query values, set by GameSettingsRequest.getInstance
 * and read back by its makeCall; the Jackson names mirror the query keys, but makeCall reads the
 * getters directly.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GameSettingsRequestData {

    @JsonProperty("platform")
    private String platform;
    @JsonProperty("skin")
    private String skin;
    @JsonProperty("version")
    private String version;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSkin() {
        return skin;
    }

    public String getVersion() {
        return version;
    }

    public String getPlatform() {
        return platform;
    }
}
