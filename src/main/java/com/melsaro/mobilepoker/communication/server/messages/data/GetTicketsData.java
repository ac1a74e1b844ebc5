/*
 * Request payload sending a single id under the Value key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetTicketsData {
    @JsonProperty("Value")
    private int id;

    public GetTicketsData(int id) {
        this.id = id;
    }
}
