/*
 * Receives currency package lists and the outcome of a package purchase.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;

import java.util.List;

public interface BuyRingChipsCallback extends Callback {
    void onCurrencyPackages(final List<CurrencyPackage> currencyPackages);

    void onNotEnoughFunds();

    void onBuyCurrencyPackageSuccess();
}
