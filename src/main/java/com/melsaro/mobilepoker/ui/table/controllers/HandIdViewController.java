/*
 * Defines the two calls a hand-id view controller must offer, setup and filling with table or
 * tournament data, plus a Null variant whose methods return without effect.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public abstract class HandIdViewController {

    public abstract void init(StockActivity activity);

    public abstract void populateData(StockActivity activity, int tableId, int tournamentId, String type, boolean bounty);

    public static class Null extends HandIdViewController {

        @Override
        public void init(StockActivity activity) {
            return;
        }

        @Override
        public void populateData(StockActivity activity, int tableId, int tournamentId, String type, boolean bounty) {
            return;
        }
    }
}
