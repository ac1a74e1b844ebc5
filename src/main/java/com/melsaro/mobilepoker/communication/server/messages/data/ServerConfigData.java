/*
 * Holds the server settings Jackson reads from JSON (platform version, HTTP and casino server
 * addresses, ping interval and skin name) and exposes them through getters only; it implements
 * Serializable so instances can go through Java serialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ServerConfigData implements Serializable {

    @JsonProperty("platformVersion")
    int platformVersion;

    /**
     * Starts as an empty string, as casinoServer does, so the getter returns non-null when the
     * JSON omits it; skinName has no such default.
     */
    @JsonProperty("serverHttp")
    String serverHttp = "";

    @JsonProperty("serverPingInterval")
    int serverPingInterval;

    @JsonProperty("casinoServer")
    String casinoServer = "";
    @JsonProperty("skinName")
    String skinName;

    public String getServerHttp() {
        return serverHttp;
    }

    public String getCasinoServer() {
        return casinoServer;
    }

    public int getServerPingInterval() {
        return serverPingInterval;
    }

    public int getPlatformVersion() {
        return platformVersion;
    }

    public String getSkinName() {
        return skinName;
    }
}
