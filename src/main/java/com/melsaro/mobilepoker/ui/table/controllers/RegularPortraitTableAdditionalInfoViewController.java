/*
 * Portrait version of the table-info controls, built on TableAdditionalInfoViewController. A main
 * info view opens ring details or the tournament dialog, depending on the table type. A secondary
 * view asks for the table-details screen. The secondary view is shown only when tournament
 * information is present.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RegularPortraitTableAdditionalInfoViewController extends TableAdditionalInfoViewController {

    private View tournamentInfoView;
    private View tournamentInfoSecondaryView;

    @Override
    public void init(StockActivity stockActivity) {
        super.init(stockActivity);
        tournamentInfoView = stockActivity.findViewById(R.id.tournamentInfoView);
        tournamentInfoSecondaryView = stockActivity.findViewById(R.id.tournamentInfoSecondaryView);
    }

    @Override
    public void setButtonListener(int ringId, int tableId, TableType tableType) {
        // The base listeners are set first, and then the two portrait views get their own.
        super.setButtonListener(ringId, tableId, tableType);
        tournamentInfoView.setOnClickListener(v -> {
            // RING tables open ring details for tableId; every other table type opens the
            // tournament dialog, anchored to the main info view.
            if (tableType == TableType.RING) {
                displayRingDetails(tableId);
            } else {
                displayTourneyDialog(tournamentInfoView);
            }
        });
        tournamentInfoSecondaryView.setOnClickListener(v ->
                stockActivity.sendLocalMessage(LocalOpenTableDetailsRequest.create(ringId, tableType))
        );
    }

    @Override
    public void showButtons(boolean isTournamentInfoPresent) {
        AndroidUtil.showView(tournamentInfoView);
        // The main view is always shown; only the secondary view depends on
        // isTournamentInfoPresent.
        tournamentInfoSecondaryView.setVisibility(isTournamentInfoPresent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideButtons() {
        AndroidUtil.hideView(tournamentInfoView);
        AndroidUtil.hideView(tournamentInfoSecondaryView);
    }

}
