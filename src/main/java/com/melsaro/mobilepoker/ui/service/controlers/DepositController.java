/*
 * Forwards each deposit start response to callbacks, adding PokerData's default currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class DepositController extends DefaultController<DepositCallback> {
    private final PokerData pokerData;

    public DepositController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDepositResponse(DepositInitiateResponseData data) {
        // The currency is read when the response arrives, not taken from the response.
        dispatchData(callback -> callback.onDepositResponse(data, pokerData.getDefaultCurrency()));
    }
}
