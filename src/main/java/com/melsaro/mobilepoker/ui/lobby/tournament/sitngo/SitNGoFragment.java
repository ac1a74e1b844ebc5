/*
 * Fragment showing the sit-and-go lobby list; it picks a landscape or portrait layout and
 * controller by orientation and forwards data to that controller. Data arrives first from
 * PokerData when the game service connects, then through updateTables. The controller's load timer
 * runs only between onResume and onPause. createControllers and then createControllersView must
 * run before any of these, since they create the controller and its adapter.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.tournament.SngTournamentCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class SitNGoFragment extends StockFragment implements SngTournamentCallback {

    /**
     * Set only in createControllers; its subclass matches the layout chosen in getLayout.
     */
    private SitNGoFragmentUIController sitNGoFragmentUIController;

    @Override
    public void onResume() {
        super.onResume();

        sitNGoFragmentUIController.startLoadTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        sitNGoFragmentUIController.stopLoadTimer();
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            return R.layout.landscape_sitngo_lobby_fragment;
        } else {
            return R.layout.portrait_sitngo_lobby_fragment;
        }
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Only the SIT_N_GO summaries are taken from the shared data.
        List<TournamentSummaries> sitNGoSummaries = pokerData.getTableSummariesDataList(TableType.SIT_N_GO);

        // Always passes true for enforceUpdate, whereas updateTables forwards the caller's flag.
        sitNGoFragmentUIController.updateData(sitNGoSummaries,
                pokerData.getDefaultCurrency(),
                pokerData.getTickets(), true);
    }

    @Override
    public void updateTables(List<TournamentSummaries> tournamets, CurrencyData defaultCurrency, List<Ticket> tickets, boolean enforceUpdate) {
        sitNGoFragmentUIController.updateData(tournamets, defaultCurrency,tickets, enforceUpdate);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        // Uses the same isAnyLandscape test as getLayout, so the controller's item layouts match
        // the fragment layout.
        if (screenOrientation.isAnyLandscape()) {
            sitNGoFragmentUIController = new LandscapeSitNGoFragmentUIController(getStockActivity(), TableType.SIT_N_GO);
        } else {
            sitNGoFragmentUIController = new PortraitSitNGoFragmentUIController(getStockActivity(), TableType.SIT_N_GO);
        }
    }

    @Override
    public void createControllersView(View fragmentView) {
        super.createControllersView(fragmentView);

        sitNGoFragmentUIController.initView(fragmentView);
    }
}
