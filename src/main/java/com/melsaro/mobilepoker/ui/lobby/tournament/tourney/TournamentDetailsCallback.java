package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Callback that receives details for one tournament, along with its list position, the default
 * currency and the user's registration state.
 */
public interface TournamentDetailsCallback extends Callback {

    void tournamentInfo(TournamentSummaries tournamentInfo, int position, CurrencyData defaultCurrency, int userId, boolean imRegistered);
}
