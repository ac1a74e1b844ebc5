/*
 * Describes the prize for one finishing position in a tournament, read from JSON. Each kind of
 * prize (chips, tickets, external points, external tickets) is its own nested object, so a
 * position can carry several kinds at once.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PrizesData implements Serializable {

    public PrizesData() {
    }

    /**
     * The finishing position the prize applies to, taken from "Position".
     */
    @JsonProperty(value = "Position")
    private int position;

    /**
     * Each prize object stays null when its key is missing from the JSON, so callers must check
     * for null before reading a kind of prize the position may not award.
     */
    @JsonProperty(value = "Chips")
    private PrizesChipsData chips;

    @JsonProperty(value = "Tickets")
    private PrizesTicketsData tickets;

    @JsonProperty(value = "ExternalPoints")
    private PrizesExternalPointsData externalPoints;

    @JsonProperty(value = "ExternalTickets")
    private PrizesExternalTicketsData externalTickets;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public PrizesChipsData getChips() {
        return chips;
    }

    public void setChips(PrizesChipsData chips) {
        this.chips = chips;
    }

    public PrizesTicketsData getTickets() {
        return tickets;
    }

    public void setTickets(PrizesTicketsData tickets) {
        this.tickets = tickets;
    }

    public PrizesExternalPointsData getExternalPoints() {
        return externalPoints;
    }

    public void setExternalPoints(PrizesExternalPointsData externalPoints) {
        this.externalPoints = externalPoints;
    }

    public PrizesExternalTicketsData getExternalTickets() {
        return externalTickets;
    }

    public void setExternalTickets(PrizesExternalTicketsData externalTickets) {
        this.externalTickets = externalTickets;
    }
}
