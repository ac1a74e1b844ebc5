/*
 * Adds no methods; SitNGoFragment implements it to receive tournament list updates.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

public interface SngTournamentCallback extends TournamentCallback {

}
