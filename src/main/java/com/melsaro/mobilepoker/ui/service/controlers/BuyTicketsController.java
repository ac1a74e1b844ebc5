/*
 * Runs the ticket shop. Server ticket lists are passed on as they are. A confirmed purchase
 * refreshes the list for that ticket's currency and then reports the ticket as bought. A local buy
 * is checked against the player's emotiken balance, which is the same for every ticket, before the
 * request is sent. A currency switch shows the tickets PokerData already holds, or asks the
 * server.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyTicketRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTicketsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class BuyTicketsController extends DefaultController<BuyTicketsCallback> {
    private final PokerData pokerData;
    private final MessageSender<MessageRequest> messageSender;

    public BuyTicketsController(PokerData pokerData, MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
    }

    @Override
    protected void handleGetShopTicketsResponse(final List<Ticket> tickets) {
        dispatchData(callback -> callback.onTickets(tickets));
    }

    @Override
    protected void handleBuyTicket(final BuyTicketData data) {
        // The server's ticket id is narrowed to int to match the lookup key used by PokerData.
        final Ticket ticket = pokerData.getTicketForId((int) data.getTicketId());
        // The refreshed list is dispatched before the success call, so callbacks already hold the
        // updated tickets when they see which ticket was bought.
        dispatchData(callback -> callback.onTickets(pokerData.getTicketsForCurrency(ticket.getCurrencyId())));
        dispatchData(callback -> callback.onSuccessfullyBoughtTicket(ticket));
    }

    @Override
    protected void handleLocalBuyTicket(final LocalBuyTicketData data) {
        final Ticket ticket = pokerData.getTicketForId(data.getTicketId());

        // An unknown ticket id is ignored silently.
        if (ticket == null) {
            return;
        }

        final PlayerBalanceData emotikenBalance = pokerData.getEmotikenBalance();
        // No emotiken balance counts as 0.0.
        final double playerBalance = emotikenBalance != null ? emotikenBalance.getValue() : 0.0d;

        // An equal balance is enough: a value of 20 against a balance of 20 sends the request.
        if (ticket.getEmotikenValue() > playerBalance) {
            dispatchData(BuyTicketsCallback::onNotEnoughFunds);
        } else {
            messageSender.sendMessage(BuyTicketRequest.create(ticket.getId()));
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(final LocalShopCurrencyChangeData data) {
        final List<Ticket> ticketsForCurrency = pokerData.getTicketsForCurrency(data.getCurrencyId());
        // Null means PokerData holds no tickets for this currency, so the server is asked; an
        // empty list is dispatched as it is.
        if (ticketsForCurrency == null) {
            messageSender.sendMessage(GetTicketsRequest.create(data.getCurrencyId()));
        } else {
            dispatchData(callback -> callback.onTickets(ticketsForCurrency));
        }
    }
}
