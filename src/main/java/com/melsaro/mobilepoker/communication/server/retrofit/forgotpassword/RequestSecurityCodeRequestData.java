/*
 * Write-only body: the setters fill the email and the skin, and Jackson reads the annotated
 * private fields directly to produce the JSON keys email and skin.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the security code request: the account's email and the skin it belongs to.
 */
public class RequestSecurityCodeRequestData {

    @JsonProperty("email")
    private String email;
    @JsonProperty("skin")
    private String skin;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }
}
