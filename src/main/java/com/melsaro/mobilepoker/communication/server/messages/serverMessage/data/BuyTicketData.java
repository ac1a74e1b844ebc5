/*
 * Holds a ticket purchase result, taking the ticket id and quantity from the message's list of
 * values.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BuyTicketData implements Serializable {

    private long ticketId;
    private long quantity;

    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public static BuyTicketData getInstance(ServerMessageData data) {
        BuyTicketData result = new BuyTicketData();
        // Requires four entries but reads only indexes 2 and 3, the same positions
        // BuyCurrencyPackageData reads as currencyId and balance. A shorter list leaves both
        // fields at 0.
        if (data.getValues().size() >= 4) {
            result.setTicketId(data.getValues().get(2));
            result.setQuantity(data.getValues().get(3));
        }
        return result;
    }
}
