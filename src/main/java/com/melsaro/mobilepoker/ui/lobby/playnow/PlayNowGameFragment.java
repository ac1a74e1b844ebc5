/*
 * A lobby fragment that holds the Play Now card. It builds a portrait or landscape controller and
 * inflates the matching layout. It passes table summaries, filters and the default currency to
 * that controller, both when the game service connects and when updateTables is called.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;

public class PlayNowGameFragment extends StockFragment implements PlayNowCallback {

    private PlayNowFragmentUIController playNowFragmentUIController;

    /**
     * The controller type must match the layout chosen in getLayout, because initView looks up
     * view ids that only that layout provides.
     */
    @Override
    public void createControllers(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            this.playNowFragmentUIController = new LandscapePlayNowFragmentUIController(getStockActivity());
        } else {
            this.playNowFragmentUIController = new PortraitPlayNowFragmentUIController(getStockActivity());
        }
    }

    @Override
    public void createControllersView(View view) {
        // The base setup runs first, then the controller binds its views from the inflated layout.
        super.createControllersView(view);
        playNowFragmentUIController.initView(view);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        // Throws IllegalStateException when the settings say Play Now should not be offered, which
        // stops the fragment from starting.
        if (!pokerData.getSettings().shouldHavePlayNow()) {
            throw new IllegalStateException("Play now disabled!");
        }
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            return R.layout.landscape_play_now_lobby_fragment;
        } else {
            return R.layout.portrait_play_now_lobby_fragment;
        }
    }

    @Override
    public void updateTables(ArrayList<TableSummariesData<?>> ringSummaries, PlayNowFilters filters, CurrencyData currencyData) {
        playNowFragmentUIController.updateData(ringSummaries, filters, currencyData);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Pushes the current Play Now summaries and filters as soon as the service is available,
        // so the card does not wait for the next updateTables call.
        playNowFragmentUIController.updateData(pokerData.getTableSummariesDataList(TableType.PLAY_NOW),
                pokerData.getPlayNowFilters(), pokerData.getDefaultCurrency());
    }
}
