/*
 * Request body that sends an emoticon id under "Value".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BuyEmoticonData {
    @JsonProperty("Value")
    private int id;

    public BuyEmoticonData(int id) {
        this.id = id;
    }
}
