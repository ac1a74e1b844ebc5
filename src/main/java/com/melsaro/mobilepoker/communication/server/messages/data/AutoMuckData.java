/*
 * Request body that sends a single integer setting under the key "Value".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AutoMuckData implements Serializable {
    @JsonProperty("Value")
    private int value;

    public AutoMuckData(int value) {
        this.value = value;
    }
}
