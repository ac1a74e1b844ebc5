/*
 * A payload that holds one ticket id for a local request; there is no setter, so the value is
 * fixed at construction.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalBuyTicketData extends BaseObject implements Serializable {

    private int ticketId;

    public LocalBuyTicketData(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getTicketId() {
        return ticketId;
    }
}
