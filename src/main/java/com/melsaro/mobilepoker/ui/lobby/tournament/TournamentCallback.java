/*
 * Contract for a lobby screen that is handed a new tournament list, together with the currency and
 * tickets needed to build its rows; SitNGoFragment passes each call on to its controller.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

public interface TournamentCallback extends Callback {

    void updateTables(List<TournamentSummaries> tournamets, CurrencyData defaultCurrency, List<Ticket> tickets, boolean enforceUpdate);

}
