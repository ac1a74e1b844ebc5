/*
 * Adds no methods; it only gives a separate subtype of TournamentCallback.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

public interface SpinNGoTournamentCallback extends TournamentCallback {

}
