/*
 * Reads the ticket list from a "Tickets" response. There is no setter, so only deserialization
 * fills the field.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public class TicketsResponse extends MessageResponse {

    /**
     * Jackson can write this private field directly because the annotation marks it as a property.
     */
    @JsonProperty("Tickets")
    private List<Ticket> tickets;

    public List<Ticket> getTickets() {
        return tickets;
    }
}
