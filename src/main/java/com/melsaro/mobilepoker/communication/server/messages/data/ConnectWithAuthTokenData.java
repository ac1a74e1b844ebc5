/*
 * Request payload for connecting with an auth token. Jackson writes the five strings under the
 * keys Str1 to Str5 and the platform number under Value2, and the constructor sets all six at
 * once.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConnectWithAuthTokenData {

    @JsonProperty("Str1")
    String token;
    @JsonProperty("Str2")
    String clientName;
    @JsonProperty("Str3")
    String skin;
    @JsonProperty("Str4")
    String device;
    @JsonProperty("Str5")
    String guid;
    @JsonProperty("Value2")
    int platform;

    public ConnectWithAuthTokenData(String token, String clientName, String skin, String device, String guid, int platform) {
        this.token = token;
        this.clientName = clientName;
        this.skin = skin;
        this.device = device;
        this.guid = guid;
        this.platform = platform;
    }
}
