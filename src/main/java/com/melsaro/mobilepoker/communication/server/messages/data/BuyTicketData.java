/*
 * Request body that sends a ticket id under "Value".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BuyTicketData {
    @JsonProperty("Value")
    private int id;

    public BuyTicketData(int id) {
        this.id = id;
    }
}
