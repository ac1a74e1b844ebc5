/*
 * Shows the tournament registration popup once per raised showPopup flag. Each table summaries
 * update checks whether PokerData knows the settings' popup tournament and whether the flag is
 * set.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public class TournamentRegistrationPopupController extends DefaultController<TournamentRegistrationPopupCallback> {

    private final PokerData pokerData;

    public TournamentRegistrationPopupController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        SettingsData settings = pokerData.getSettings();
        TournamentSummaries tournamentSummary = pokerData.getAnyTournamentSummaries(settings.getPopupIdTournament());
        if (tournamentSummary != null && settings.isShowPopup()) {
            // Clearing the flag before dispatching keeps later summary updates from showing the
            // popup again; the same settings object is then handed to the view.
            settings.setShowPopup(false);
            dispatchData(tr -> tr.showTournamentRegistrationPopup(settings));
        }
    }

}
