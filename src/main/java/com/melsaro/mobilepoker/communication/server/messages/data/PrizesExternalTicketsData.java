/*
 * Mutable one-count holder; Jackson can create it through the no-argument constructor, and code
 * can set the count afterwards with no range check.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The external-tickets part of a prize. NumberOfTickets is 0 when the key is absent.
 */
public class PrizesExternalTicketsData implements Serializable {

    public PrizesExternalTicketsData() {
    }

    @JsonProperty(value = "NumberOfTickets")
    private int numberOfTickets;

    public int getNumberOfTickets() {
        return numberOfTickets;
    }

    public void setNumberOfTickets(int numberOfTickets) {
        this.numberOfTickets = numberOfTickets;
    }
}
