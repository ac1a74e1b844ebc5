package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

/**
 * Callback that receives details for one tournament, along with the player's id, the tournament's
 * own currency, the break length in minutes and whether numbers should be shortened.
 */
public interface TournamentDetailsCallback extends Callback {

    void tournamentInfo(TournamentSummaries tournamentInfo, int playerId, CurrencyData currencyData, int breakMinutes, boolean shouldShortenNumbers);
}
