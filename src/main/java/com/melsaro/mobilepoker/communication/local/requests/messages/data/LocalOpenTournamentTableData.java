/*
 * Wraps one TournamentDetailsTableData so it can be passed as a local request payload. The field
 * is final, so the wrapped reference is never replaced, although the object it points to is held
 * as given rather than copied.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;

import java.io.Serializable;

public class LocalOpenTournamentTableData extends BaseObject implements Serializable {

    private final TournamentDetailsTableData tournamentDetailsTableData;

    public LocalOpenTournamentTableData(TournamentDetailsTableData tournamentDetailsTableData) {
        this.tournamentDetailsTableData = tournamentDetailsTableData;
    }

    public TournamentDetailsTableData getTournamentDetailsTableData() {
        return tournamentDetailsTableData;
    }
}
