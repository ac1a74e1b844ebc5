/*
 * Request payload carrying one email address under the Str1 key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExternalAlignmentData {
    @JsonProperty("Str1")
    private String email;

    public ExternalAlignmentData(String email) {
        this.email = email;
    }
}
