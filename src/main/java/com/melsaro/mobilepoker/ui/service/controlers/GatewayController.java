/*
 * Reacts to a settings message by pushing the deposit and withdraw gateway lists and the member's
 * username, all read from the shared PokerData, to GatewayCallback listeners.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.cashier.GatewayCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class GatewayController extends DefaultController<GatewayCallback> {

    private final PokerData pokerData;

    public GatewayController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSettings(SettingsData settingsData) {
        // Values come from PokerData when the lambda runs, and getMemberProfile must return a
        // profile at that point.
        dispatchData(callback ->
                callback.reloadGateways(pokerData.getDepositGateways(),
                        pokerData.getWithdrawGateways(), pokerData.getMemberProfile().getUsername()));

    }

}
