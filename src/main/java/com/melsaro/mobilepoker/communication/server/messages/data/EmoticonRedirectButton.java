/*
 * Read-only pair filled by Jackson from lower camel case keys; both fields are null when their
 * keys are absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A button of the emotiken shop that opens an external URL; the label is shown as sent.
 */
public class EmoticonRedirectButton implements Serializable {

    @JsonProperty("displayValue")
    private String displayValue;
    @JsonProperty("url")
    private String url;

    public String getDisplayValue() {
        return displayValue;
    }

    public String getUrl() {
        return url;
    }
}
