/*
 * Base class for the tabs of the tournament details screen. When the game service connects, it
 * looks up the tournament whose details are open and passes it to tournamentInfo, the same
 * callback that later updates use. Each subclass implements that one method to fill its views.
 * setupList is a shared helper that sets up a vertical, divided list.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

/**
 * A tab of the tournament details screen: on connect it shows the tournament whose details are
 * open, with the same data the controller sends on later updates.
 */
public abstract class TournamentDetailsTabFragment extends StockFragment implements TournamentDetailsCallback {

    @Override
    protected void onGameServiceConnected(PokerData data) {
        // The parent's setup runs first, so anything it prepares is ready before the tab is
        // filled.
        super.onGameServiceConnected(data);
        TournamentSummaries summaries = data.getAnyTournamentSummaries(data.getActiveTableDetailsSummariesId());
        if (summaries == null) {
            // If no summary is found, the tab keeps its freshly inflated state until a later
            // tournamentInfo call arrives.
            return;
        }
        tournamentInfo(summaries,
                data.getMemberProfile().getId(),
                data.getCurrencyForId(summaries.getCurrency()),
                data.getSettings().getTournamentBreakMinutes(),
                data.getSettings().shouldShortenNumbers());
    }

    /**
     * A list of the tournament details (this tab's or the structure tab's): vertical, with
     * dividers.
     */
    public static void setupList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The divider takes its orientation from the layout manager, so the dividers always match
        // the direction the list scrolls.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setAdapter(adapter);
    }
}
