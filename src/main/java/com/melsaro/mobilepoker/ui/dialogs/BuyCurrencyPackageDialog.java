/*
 * Confirms the purchase of a currency package. makeBundle stores the package and currency ids as
 * arguments. onDialogViewCreated reads them back, wires Cancel and Buy, and finds the text views.
 * Once the game service connects, the package and currencies are looked up in PokerData to fill in
 * the title, cost, balance and amount. Buy sends a LocalBuyCurrencyPackageRequest and closes the
 * dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalBuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

public class BuyCurrencyPackageDialog extends StockAlertDialogFragment {
    private static final String PACKAGE_ID = "PACKAGE_ID";
    private static final String CURRENCY_ID = "CURRENCY_ID";

    private int packageId;
    private int currencyId;

    private PokerTextView titleTextView;
    private PokerTextView costTextView;
    private PokerTextView balanceTextView;
    private PokerTextView amountTextView;

    /**
     * The returned bundle is meant as the fragment's arguments; ids missing from it are read back
     * as -1.
     */
    public static Bundle makeBundle(int packageID, int currencyId) {
        Bundle bundle = new Bundle(2);

        bundle.putInt(PACKAGE_ID, packageID);
        bundle.putInt(CURRENCY_ID, currencyId);

        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.buy_currency_package_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        packageId = getArguments().getInt(PACKAGE_ID, -1);
        currencyId = getArguments().getInt(CURRENCY_ID, -1);

        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
        // The dialog is dismissed right after the local request is sent, without waiting for any
        // result.
        view.findViewById(R.id.buyButton).setOnClickListener(v -> {
            buyPackage(packageId);

            dismiss();
        });

        titleTextView = view.findViewById(R.id.titleTextView);
        costTextView = view.findViewById(R.id.costTextView);
        balanceTextView = view.findViewById(R.id.balanceTextView);
        amountTextView = view.findViewById(R.id.amountTextView);

        return dialogBuilder.create();
    }

    private void buyPackage(int packageID) {
        sendLocalMessage(LocalBuyCurrencyPackageRequest.create(packageID));
    }

    /**
     * updateUI writes to the text views assigned in onDialogViewCreated.
     */
    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        CurrencyPackage currencyPackage = pokerData.getCurrencyPackageForId(packageId);

        // An unknown package id, including the -1 default, is reported to Crashlytics and closes
        // the dialog instead of showing empty fields.
        if (currencyPackage == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Package doesn't exist, ID: " + packageId));
            dismiss();
            return;
        }

        // Three currencies are involved: currencyId selects whose balance is shown, the package's
        // currency id prices it, and its currency-to-buy id names what is received.
        CurrencyData currency = pokerData.getCurrencyForId(currencyId);
        CurrencyData costCurrency = pokerData.getCurrencyForId(currencyPackage.getCurrencyId());
        CurrencyData quantityCurrency = pokerData.getCurrencyForId(currencyPackage.getCurrencyToBuyId());
        PlayerBalanceData playerBalanceData = pokerData.getCashCurrencyBalance(currency.getId());

        updateUI(currencyPackage, currency, costCurrency, quantityCurrency, playerBalanceData);
    }

    private void updateUI(CurrencyPackage currencyPackage, CurrencyData currency, CurrencyData costCurrency, CurrencyData quantityCurrency, PlayerBalanceData playerBalanceData) {
        titleTextView.setText(currencyPackage.getName());
        costTextView.setText(getString(R.string.cost_with_amount, costCurrency.getUserFriendlyValue(currencyPackage.getCostAmount(), true)));
        balanceTextView.setText(getString(R.string.your_balance_with_amount, currency.getUserFriendlyValue(playerBalanceData.getValue(), true)));
        // The amount reads count then currency name, for example 500 and "Chips" giving "500
        // Chips", with digits formatted for the default locale.
        amountTextView.setText(String.format(Locale.getDefault(), "%d %s", currencyPackage.getCurrencyToBuyCount(), quantityCurrency.getName()));
    }
}
