/*
 * Shows a confirmation dialog for buying one emotiken package, identified by an integer ID passed
 * in the fragment arguments built by makeBundle. onDialogViewCreated reads and checks that ID,
 * wires the cancel and buy buttons and looks up the text and image views. Once the game service
 * connects, onGameServiceConnected fetches the package and currency data from PokerData, and
 * updateUI fills those views. Pressing buy sends a BuyEmotikenPackageRequest for the stored ID and
 * closes the dialog without waiting for a reply.
 */
package com.melsaro.mobilepoker.ui.shop.emotikens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyEmotikenPackageRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.EmoticonUtil;

import java.util.Locale;

public class BuyEmotikenPackageDialog extends StockAlertDialogFragment {

    /**
     * Read from the arguments in onDialogViewCreated and used later by the buy button and the
     * package lookup, so that method must run before onGameServiceConnected.
     */
    private int emotikenPackageId;
    private final static String EMOTIKEN_PACKAGE_ID ="EMOTIKEN_PACKAGE_ID";

    private ImageView image;
    private PokerTextView title;
    private PokerTextView emotiken;
    private PokerTextView cost;
    private PokerTextView balance;

    /**
     * Callers pass this bundle as the dialog arguments; without it onDialogViewCreated throws.
     */
    public static Bundle makeBundle(int emotikenPackageId) {
        Bundle result = new Bundle(1);
        result.putInt(EMOTIKEN_PACKAGE_ID, emotikenPackageId);
        return result;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // -1 is the default for a missing key, so both an absent ID and an explicit ID of -1 are
        // rejected here before any view is set up.
        if (getArguments() == null || getArguments().getInt(EMOTIKEN_PACKAGE_ID,-1) == -1) {
            throw new IllegalStateException("Please provide emotiken package ID.");
        }

        emotikenPackageId = getArguments().getInt(EMOTIKEN_PACKAGE_ID);

        dialogView.findViewById(R.id.emotiken_dialog_cancelButton).setOnClickListener(view -> {
            dismiss();
        });

        dialogView.findViewById(R.id.emotiken_dialog_buyButton).setOnClickListener(view -> {
            // The dialog closes right after sending and does not wait for a reply.
            sendMessage(BuyEmotikenPackageRequest.create(emotikenPackageId));
            dismiss();
        });

        image = dialogView.findViewById(R.id.emotiken_dialog_image);
        title = dialogView.findViewById(R.id.emotiken_dialog_title);
        emotiken = dialogView.findViewById(R.id.emotiken_dialog_emotiken);
        cost = dialogView.findViewById(R.id.emotiken_dialog_cost);
        balance  = dialogView.findViewById(R.id.emotiken_dialog_balance);

        return builder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        EmotikenPackageData emotikenPackage = pokerData.getEmotikenPackageById(emotikenPackageId);
        // An ID with no matching package is reported to Crashlytics as a non-fatal exception, and
        // the dialog is closed instead of showing empty fields.
        if (emotikenPackage == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Emotiken Package doesn't exist, ID: " + emotikenPackageId));
            dismiss();
            return;
        }

        CurrencyData defaultCurrency = pokerData.getDefaultCurrency();

        // The balance shown is the cash balance in the default currency, the same currency the
        // cost is formatted in.
        updateUI(pokerData.getSettings().getShopConfig().getEmotikenCurrencyType(),emotikenPackage,defaultCurrency, pokerData.getCashCurrencyBalance(defaultCurrency.getId()), pokerData.getVirtualCurrency());
    }

    private void updateUI(EmotikenCurrencyType emotikenCurrencyType,EmotikenPackageData emotikenPackage, CurrencyData defaultCurrency, PlayerBalanceData cashBalance, CurrencyData virtualCurrency) {
        // This local drawable ID shadows the image field, so the view is reached through
        // this.image below.
        int image = EmoticonUtil.getDrawableForAmount(emotikenPackage.getEmotikenCount(), emotikenCurrencyType);

        Context context = this.image.getContext();
        this.image.setImageDrawable(ContextCompat.getDrawable(context, image));
        title.setText(emotikenPackage.getTitle());

        // With no virtual currency the count is shown without a name: a count of 50 becomes "50 "
        // followed by the currency name, or just "50 " when there is none.
        String emotikenText = virtualCurrency != null ? virtualCurrency.getName() : "";
        emotiken.setText(String.format(Locale.getDefault(), "%d %s", emotikenPackage.getEmotikenCount(), emotikenText));
        cost.setText(context.getString(R.string.cost_with_amount,defaultCurrency.getUserFriendlyValue(emotikenPackage.getCost(),true)));

        balance.setText(context.getString(R.string.your_balance_with_amount, defaultCurrency.getUserFriendlyValue(cashBalance.getValue(),true)));
    }

    @Override
    protected int getLayout() {
        return R.layout.emotiken_package_dialog_layout;
    }
}
