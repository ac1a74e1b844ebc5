/*
 * Write-only request body written by Jackson; the field name differs from the JSON key, and only
 * "Value" is written.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Play-now join request. The package id goes in the Value slot.
 */
public class JoinPlayNowTableMessageData {
    @JsonProperty("Value")
    private int playNowPackageId;

    public JoinPlayNowTableMessageData(int playNowPackageId) {
        this.playNowPackageId = playNowPackageId;
    }
}
