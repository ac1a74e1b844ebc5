/*
 * Jackson reads the server's Code and Message JSON fields into this object; it has no setters and
 * is only read after parsing.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result of a security code request or a password reset. Code 0 means success; Message holds the
 * server's explanation otherwise.
 */
public class ForgotPasswordResponse {

    @JsonProperty("Code")
    private int code;
    /**
     * Null when the response omits Message.
     */
    @JsonProperty("Message")
    private String message;

    /**
     * Stays 0 when the response has no "Code" field.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
