/*
 * Relays emotiken shop messages to ShopEmotikenCallback listeners. A package-list message produces
 * the packages held in PokerData, and a buy-package message produces a bare success signal.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class ShopEmotikenController extends DefaultController<ShopEmotikenCallback> {
    private final PokerData pokerData;

    public ShopEmotikenController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleEmotikenPackages(List<EmotikenPackageData> data) {
        // Listeners get the list from pokerData.getAllEmotikenPackages(), read when the lambda
        // runs, rather than the incoming data argument.
        dispatchData(callback -> {
            callback.onEmotikenPackages(pokerData.getAllEmotikenPackages());
        });
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {
        // Nothing from the purchase data is forwarded; listeners only learn that the purchase
        // succeeded.
        dispatchData(ShopEmotikenCallback::onSuccessfullyBought);
    }
}
