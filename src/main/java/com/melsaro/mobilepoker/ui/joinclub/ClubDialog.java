/*
 * Base class for the club dialogs. It holds the callback they report to, and the callback starts
 * as a no-op so a dialog whose callback was never set can still call it without a null check.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public abstract class ClubDialog extends StockAlertDialogFragment implements Dismissable {

    /**
     * Bundle keys shared by the club dialogs and ClubController: two for results passed through
     * setResult and one for a dialog argument.
     */
    static final String CLUB_DESCRIPTION_RESULT = "bundle_key_club_description";
    static final String CLUB_NAME_RESULT = "bundle_key_club_name";
    static final String CLUB_DESCRIPTION_ARGUMENT = "club_description_argument";

    private ClubDialogCallback clubDialogCallback = new ClubDialogCallback() {
        @Override
        public void onDismiss(State state, Dismissable window, StockActivity activity) {

        }

        @Override
        public void setResult(int code, Bundle data) {

        }
    };

    /**
     * Replaces the callback. The static show and setDialogCallback helpers of subclasses call
     * this, including on fragments the fragment manager found again.
     */
    protected void setCallback(ClubDialogCallback clubDialogCallback) {
        this.clubDialogCallback = clubDialogCallback;
    }

    ClubDialogCallback getClubDialogCallback() {
        return clubDialogCallback;
    }
}
