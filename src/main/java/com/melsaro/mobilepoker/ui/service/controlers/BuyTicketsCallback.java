/*
 * Receives ticket lists and the outcome of a ticket purchase.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public interface BuyTicketsCallback extends Callback {
    void onTickets(final List<Ticket> tickets);

    void onNotEnoughFunds();

    void onSuccessfullyBoughtTicket(final Ticket ticket);
}
