/*
 * Holds one cap on ticket purchases as two ints from JSON, MaxAvailableTickets and
 * PurchasedTickets. Both default to 0 when absent, and nothing here checks that purchased stays at
 * or below the maximum.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketLimit {

    public int getMaxAvailableTickets() {
        return maxAvailableTickets;
    }

    public void setMaxAvailableTickets(int maxAvailableTickets) {
        this.maxAvailableTickets = maxAvailableTickets;
    }

    public int getPurchasedTickets() {
        return purchasedTickets;
    }

    public void setPurchasedTickets(int purchasedTickets) {
        this.purchasedTickets = purchasedTickets;
    }

    @JsonProperty("MaxAvailableTickets")
    private int maxAvailableTickets;
    @JsonProperty("PurchasedTickets")
    private int purchasedTickets;
}
