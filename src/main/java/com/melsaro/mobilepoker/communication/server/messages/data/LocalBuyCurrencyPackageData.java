/*
 * Sends a package id under the Value key, fixed once by the constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LocalBuyCurrencyPackageData {
    @JsonProperty("Value")
    private int id;

    public LocalBuyCurrencyPackageData(int id) {
        this.id = id;
    }
}
