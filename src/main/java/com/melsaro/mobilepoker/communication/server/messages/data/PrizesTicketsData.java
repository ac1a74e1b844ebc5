/*
 * Mutable holder of a ticket id and a count, filled by Jackson or by code through the setters; the
 * two fields are independent, and neither setter checks its value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The ticket part of a prize: which ticket (a Ticket id) and how many of it. Both are 0 when
 * their keys are absent.
 */
public class PrizesTicketsData implements Serializable {

    public PrizesTicketsData() {
    }

    /**
     * A value of 0 means either that the key was absent or that the server sent 0; this class
     * cannot tell the two apart.
     */
    @JsonProperty(value = "IdTicket")
    private int idTicket;

    @JsonProperty(value = "NumberOfTickets")
    private int numberOfTickets;

    public int getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public int getNumberOfTickets() {
        return numberOfTickets;
    }

    public void setNumberOfTickets(int numberOfTickets) {
        this.numberOfTickets = numberOfTickets;
    }
}
