/*
 * Holds the server's reply to a game-token request, filled by Jackson from the JSON keys named in
 * the annotations.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Data model class which represents the game token response from server
 */
public class GameTokenApiResponse {

    @JsonProperty("token")
    private String token;
    @JsonProperty("url")
    private String url;
    /**
     * Code and Message are read from capitalised keys, unlike token and url.
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Message")
    private String message;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
