/*
 * Decides, on every table update, whether the buy-chips button shows, and binds it to that table
 * before showing it. The subclass supplies the views through the abstract methods; update calls
 * setButtonListener, setBuyChipsText and showButtons in that order, or only hideButtons.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The table's buy-chips button. It is shown only at a ring table where the local player sits, and
 * a click asks for the buy-chips dialog of that table.
 */
public abstract class BuyChipsViewController {

    public abstract void init(StockActivity stockActivity);

    /**
     * The int passed on is the id of the table whose dialog opens.
     */
    public abstract void setButtonListener(StockActivity stockActivity, int tableId);

    protected abstract void setBuyChipsText(String text);

    public abstract void showButtons();

    public abstract void hideButtons();

    /**
     * Hidden when there is no table or no table information, at tournaments and hand replays, and
     * when the local player has no seat (getMyData is null).
     */
    public void update(StockActivity stockActivity, TableData tableData) {
        if (tableData == null || tableData.getTableInformation() == null || tableData.isTournament()
                || tableData.isHandReplay() || tableData.getMyData() == null) {
            hideButtons();
            return;
        }
        // The listener is set again on every update, so the click always carries the id of the
        // table currently shown.
        setButtonListener(stockActivity, tableData.getTableInformation().getId());
        // The label comes from the string resource each time, so it follows the activity's current
        // locale.
        setBuyChipsText(stockActivity.getString(R.string.buy_chips));
        showButtons();
    }

    /**
     * Used at screens without the button; init does nothing and the button never shows.
     */
    public static class Null extends BuyChipsViewController {
        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void setButtonListener(StockActivity stockActivity, int tableId) {
        }

        @Override
        protected void setBuyChipsText(String text) {
        }

        @Override
        public void showButtons() {
        }

        @Override
        public void hideButtons() {
        }

        /**
         * Overridden too, so even the shared visibility logic never runs for the Null controller.
         */
        @Override
        public void update(StockActivity stockActivity, TableData tableData) {
        }
    }
}
