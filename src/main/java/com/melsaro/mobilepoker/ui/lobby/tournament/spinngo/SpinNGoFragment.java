/*
 * Lobby screen for spin-and-go tournaments, reusing the sit-and-go UI controllers with
 * TableType.SPIN_N_GO. createControllers picks a landscape or portrait controller, and
 * createControllersView hands it the inflated view. Only after that can data arrive, from
 * onGameServiceConnected or from updateTables pushes. onResume and onPause start and stop the
 * controller's load timer. Each of these methods dereferences the controller field, so calling any
 * of them before createControllers throws a NullPointerException.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.spinngo;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SpinNGoTournamentCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.LandscapeSitNGoFragmentUIController;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.PortraitSitNGoFragmentUIController;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.SitNGoFragmentUIController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class SpinNGoFragment extends StockFragment implements SpinNGoTournamentCallback {

    /**
     * Set only in createControllers; null until then.
     */
    private SitNGoFragmentUIController sitNGoFragmentUIController;

    @Override
    public void onResume() {
        super.onResume();
        // Started on every resume and stopped in onPause, so the timer runs only while the screen
        // is in the foreground.
        sitNGoFragmentUIController.startLoadTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        sitNGoFragmentUIController.stopLoadTimer();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        if (screenOrientation.isAnyPortrait()) {
            return R.layout.portrait_spin_n_go_fragment;
        }
        return R.layout.landscape_spinngo_lobby_fragment;
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // First fill from the service's cached data, passing filterChanged as true just as an
        // update after a filter change would.
        sitNGoFragmentUIController.updateData(
                data.getTableSummariesDataList(TableType.SPIN_N_GO),
                data.getDefaultCurrency(),
                data.getTickets(),
                true
        );
    }

    @Override
    public void updateTables(List<TournamentSummaries> tournamentsList, CurrencyData currencyData, List<Ticket> tickets, boolean filterChanged) {
        // Later list pushes go straight to the same controller method, keeping the caller's
        // filterChanged flag.
        sitNGoFragmentUIController.updateData(tournamentsList, currencyData, tickets, filterChanged);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        // The orientation decides which controller subclass is built. Both get the same table
        // type, so they show the same data.
        if (screenOrientation.isAnyLandscape()) {
            sitNGoFragmentUIController = new LandscapeSitNGoFragmentUIController(getStockActivity(), TableType.SPIN_N_GO);
        } else {
            sitNGoFragmentUIController = new PortraitSitNGoFragmentUIController(getStockActivity(), TableType.SPIN_N_GO);
        }
    }

    @Override
    public void createControllersView(View view) {
        super.createControllersView(view);
        sitNGoFragmentUIController.initView(view);
    }

}
