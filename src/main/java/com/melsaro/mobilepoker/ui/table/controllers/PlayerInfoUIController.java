/*
 * Opens the player information dialog for a chosen player. handleShowPlayerInfo passes its
 * arguments to PlayerInfoDialog.makeBundle and asks the activity to show that dialog class with
 * the bundle. The controller holds no data, so updateData and initView have no work to do.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;

public class PlayerInfoUIController extends StockUIController<Void> {

    public PlayerInfoUIController(StockActivity stockActivity) {
        super(stockActivity);
    }

    @Override
    public void updateData(Void data) {

    }

    @Override
    public void initView(View rootView) {

    }

    public void handleShowPlayerInfo(boolean isLoyaltyEnabled, String tableCurrency, PlayerData playerData, String countryIso, int gameId, CurrencyData currentCurrency, int loyaltyLevel) {
        showPlayerInfoDialog(isLoyaltyEnabled, tableCurrency, playerData, countryIso, gameId, currentCurrency, loyaltyLevel);
    }

    private void showPlayerInfoDialog(boolean isLoyaltyEnabled, String tableCurrency, PlayerData playerData, String countryIso, int gameId, CurrencyData currentCurrency, int loyaltyLevel) {
        // All the player values travel inside the bundle built by makeBundle, and the dialog to
        // open is named by its class.
        stockActivity.showPokerDialog(PlayerInfoDialog.class, PlayerInfoDialog.makeBundle(isLoyaltyEnabled, tableCurrency, playerData, countryIso, gameId, currentCurrency, loyaltyLevel));
    }

    /**
     * Variant built without an activity. It overrides the three public methods declared here with
     * empty bodies, so showPlayerInfoDialog, the one method that uses stockActivity, is never
     * reached.
     */
    public static class Null extends PlayerInfoUIController {
        public Null() {
            super(null);
        }

        @Override
        public void handleShowPlayerInfo(boolean isLoyaltyEnabled, String tableCurrency, PlayerData playerData, String countryIso, int gameId, CurrencyData currentCurrency, int loyaltyLevel) {
            // NOOP
        }

        @Override
        public void updateData(Void data) {
            // NOOP
        }

        @Override
        public void initView(View rootView) {
            // NOOP
        }
    }
}
