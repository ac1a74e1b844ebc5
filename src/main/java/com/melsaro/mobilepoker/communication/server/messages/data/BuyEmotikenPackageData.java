/*
 * Request body that sends a package id under "Value".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BuyEmotikenPackageData {
    @JsonProperty("Value")
    private int id;

    public BuyEmotikenPackageData(int id) {
        this.id = id;
    }
}
