/*
 * Passes a private table password result to callbacks, adding the seat chosen for that table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class CheckPasswordController extends DefaultController<CheckPasswordCallback> {
    private final PokerData pokerData;

    public CheckPasswordController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) {
        // The seat id comes from PokerData for the response's table id, not from the response
        // itself.
        dispatchData(callback -> callback.onPasswordChecked(data.isPasswordCorrect(), data.getTableId(), data.getTournamentId(), pokerData.getSeatIdForTable(data.getTableId())));
    }
}
