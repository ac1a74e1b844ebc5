/*
 * Lobby screen for regular tournaments. It picks a landscape or portrait controller, feeds it
 * tournament lists, and starts or stops its load timer with resume and pause. The fragment passes
 * itself as the controller's callback, so row countdown timers can check whether it is still
 * attached. The controller exists only after createControllers, which must therefore run before
 * the view, data or lifecycle methods here.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.RegularTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class TournamentFragment extends StockFragment implements
        RegularTournamentCallback, TourneyFragmentUIController.TourneyFragmentCallback {

    /**
     * Null until createControllers runs; used by every later method.
     */
    private TourneyFragmentUIController tourneyFragmentController;

    @Override
    public void onResume() {
        super.onResume();
        // The load timer runs only between onResume and onPause.
        tourneyFragmentController.startLoadTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        tourneyFragmentController.stopLoadTimer();
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyLandscape()) {
            // Passing this lets the controller's row timers call isFragmentAdded and cancel
            // themselves once the fragment is gone.
            tourneyFragmentController = new LandscapeTourneyFragmentUIController(getStockActivity(), this);
        } else {
            tourneyFragmentController = new PortraitTourneyFragmentUIController(getStockActivity(), this);
        }
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        tourneyFragmentController.initView(view);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Chosen by the same isAnyLandscape test as createControllers, so layout and controller
        // agree.
        if (screenOrientation.isAnyLandscape()) {
            return R.layout.landscape_tournament_lobby_fragment;
        }
        return R.layout.portrait_tournament_lobby_fragment;
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // Initial fill from the service data, with filterChanged true.
        tourneyFragmentController.updateData(
                data.getTableSummariesDataList(TableType.TOURNAMENT),
                data.getDefaultCurrency(),
                data.getTickets(),
                true
        );
    }

    @Override
    public void updateTables(List<TournamentSummaries> tournamentsList, CurrencyData currencyData, List<Ticket> tickets, boolean filterChanged) {
        tourneyFragmentController.updateData(tournamentsList, currencyData, tickets, filterChanged);
    }

    @Override
    public boolean isFragmentAdded() {
        // Used by running row countdowns to stop ticking after the fragment is detached.
        return isAdded();
    }
}
