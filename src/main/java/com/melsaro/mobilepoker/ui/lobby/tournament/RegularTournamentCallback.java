/*
 * Adds no methods; gives regular tournaments their own TournamentCallback subtype.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

public interface RegularTournamentCallback extends TournamentCallback {

}
