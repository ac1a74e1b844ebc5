/*
 * Serves the shop's currency packages. Server lists and purchase confirmations go to
 * BuyRingChipsCallback. A local buy is checked first against the player's cash balance in the
 * package's currency; it is either refused with onNotEnoughFunds or sent to the server. Switching
 * the shop currency shows the packages PokerData already holds for it, or asks the server for
 * them.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetCurrencyPackagesRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

public class BuyCurrencyPackagesController extends DefaultController<BuyRingChipsCallback> {
    private final MessageSender<MessageRequest> messageSender;
    private final PokerData pokerData;

    public BuyCurrencyPackagesController(final PokerData pokerData, final MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
    }

    @Override
    protected void handleCurrencyPackages(final List<CurrencyPackage> currencyPackages) {
        dispatchData(callback -> callback.onCurrencyPackages(currencyPackages));
    }

    @Override
    protected void handleBuyCurrencyPackage(final BuyCurrencyPackageData data) {
        // The purchase data is not read; callbacks only learn that the purchase succeeded.
        dispatchData(BuyRingChipsCallback::onBuyCurrencyPackageSuccess);
    }

    @Override
    protected void handleLocalBuyCurrencyPackage(final LocalBuyCurrencyPackageData data) {
        final CurrencyPackage currencyPackage = pokerData.getCurrencyPackageForId(data.getPackageId());

        // An id that matches no stored package is ignored without telling the callbacks.
        if (currencyPackage == null) {
            return;
        }

        PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(currencyPackage.getCurrencyId());
        // A missing balance counts as 0.0, so any package with a positive cost then reports not
        // enough funds.
        double playerBalance = cashCurrencyBalance != null ? cashCurrencyBalance.getValue() : 0.0d;

        // A strict comparison lets an exact balance buy: a cost of 50 with a balance of 50 sends
        // the request, while a cost of 50.01 is refused.
        if (currencyPackage.getCostAmount() > playerBalance) {
            dispatchData(BuyRingChipsCallback::onNotEnoughFunds);
        } else {
            messageSender.sendMessage(BuyCurrencyPackageRequest.create(currencyPackage.getId()));
        }
    }

    @Override
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {
        List<CurrencyPackage> currencyPackageData = pokerData.getCurrencyPackagesForCurrency(data.getCurrencyId());

        // Null means PokerData holds no package list for this currency, so the server is asked for
        // one. An empty list is dispatched as it is.
        if (currencyPackageData == null) {
            messageSender.sendMessage(GetCurrencyPackagesRequest.create(data.getCurrencyId()));
        } else {
            dispatchData(callback -> callback.onCurrencyPackages(currencyPackageData));
        }
    }
}
