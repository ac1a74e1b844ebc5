/*
 * Write-only login body: each setter fills one annotated field, and Jackson serializes the fields
 * under the JSON keys given, with no getters or validation.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the game token request: the player's credentials and the client that asks.
 */
public class GameTokenApiData {

    @JsonProperty("username")
    private String username;
    /**
     * Sent as given in the body; nothing here hashes or masks it.
     */
    @JsonProperty("password")
    private String password;
    @JsonProperty("clientName")
    private String clientName;
    @JsonProperty("device")
    private String device;
    @JsonProperty("guid")
    private String guid;
    /**
     * The only numeric field, sent as a JSON number; if setPlatform is never called, it goes out
     * as 0.
     */
    @JsonProperty("platform")
    private int platform;
    @JsonProperty("skin")
    private String skin;
    @JsonProperty("version")
    private String version;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
