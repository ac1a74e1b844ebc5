/*
 * Carries the installUrl and message strings read from the version object of the game-settings
 * reply.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Version {
    @JsonProperty("installUrl")
    private String installUrl;
    @JsonProperty("message")
    private String message;
}
