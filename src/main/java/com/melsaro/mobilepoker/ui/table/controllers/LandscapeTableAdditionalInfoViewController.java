/*
 * Adds a tournament info view to the landscape table on top of the base controller. Its click
 * opens ring table details for RING tables and the tournament dialog for every other table type.
 * showButtons and hideButtons show and hide only this view.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class LandscapeTableAdditionalInfoViewController extends TableAdditionalInfoViewController {

    private View tournamentInfoView;

    @Override
    public void init(StockActivity stockActivity) {
        super.init(stockActivity);
        // super.init runs first so the base controller is set up before this view is bound.
        tournamentInfoView = stockActivity.findViewById(R.id.tournamentInfoView);
    }

    @Override
    public void setButtonListener(int tournamentId, int tournamentType, TableType tableType) {
        // The base listeners are set first; tableType and tournamentType are captured by the click
        // lambda at this call.
        super.setButtonListener(tournamentId, tournamentType, tableType);

        tournamentInfoView.setOnClickListener(view -> {
            if (tableType == TableType.RING) {
                displayRingDetails(tournamentType);
            } else {
                displayTourneyDialog(tournamentInfoView);
            }
        });
    }

    @Override
    public void showButtons(boolean nextTournament) {
        AndroidUtil.showView(tournamentInfoView);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(tournamentInfoView);
    }
}
