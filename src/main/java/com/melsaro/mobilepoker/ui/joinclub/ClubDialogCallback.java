/*
 * Callback contract between the club dialogs and their host; the nested State enum gives each
 * closing action a fixed int so it can travel as a result code.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

/**
 * Receives the outcome of the club dialogs and the club info popup: setResult first hands over
 * the data a dialog collected, then onDismiss tells which action closed it.
 */
public interface ClubDialogCallback {

    /**
     * The callback is expected to dismiss the window itself.
     */
    void onDismiss(State state, Dismissable window, StockActivity activity);

    /**
     * code is the value of the State the data belongs to.
     */
    void setResult(int code, Bundle data);

    /**
     * The action that closed a club dialog or popup.
     */
    enum State {
        CLOSE(0),
        JOIN(1),
        TRY_AGAIN(2),
        LEAVE(3),
        SAVE_INFO(4);

        /**
         * Fixed codes rather than ordinal(), so reordering the constants keeps the numbers sent
         * through setResult the same.
         */
        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
