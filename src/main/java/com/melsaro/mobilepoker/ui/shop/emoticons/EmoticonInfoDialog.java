/*
 * Shows a dialog for one emoticon, identified by the ID that makeBundle stores in the arguments.
 * onDialogViewCreated validates that ID, wires the cancel and buy buttons and looks up the views.
 * onGameServiceConnected then fetches the emoticon from PokerData and fills the views through
 * updateUI; if the emoticon is missing, it reports this to Crashlytics and closes. Buying sends a
 * BuyEmoticonRequest and closes the dialog at once, without waiting for any reply.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyEmoticonRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public class EmoticonInfoDialog extends StockAlertDialogFragment {

    /**
     * Argument key shared by makeBundle and onDialogViewCreated.
     */
    private static final String EMOTICON_ID = "EMOTICON_ID";
    private ImageView image;
    private PokerTextView titleTextView;
    private PokerTextView costTextView;
    private PokerTextView balanceOrDescriptionTextView;
    private PokerButton buyButton;
    /**
     * Set from the arguments in onDialogViewCreated and read in onGameServiceConnected, so the
     * lookup uses the right ID only once the view has been created; before that the field holds 0.
     */
    private int emoticonId;

    public static Bundle makeBundle(int emoticonId) {
        Bundle arg = new Bundle(1);
        arg.putInt(EMOTICON_ID, emoticonId);
        return arg;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // -1 doubles as the "missing" value, so an emoticon whose ID is -1 cannot be shown:
        // makeBundle(-1) throws here just as absent arguments do.
        if (getArguments() == null || getArguments().getInt(EMOTICON_ID, -1) == -1) {
            throw new IllegalStateException("Please provide emoticon ID.");
        }

        emoticonId = getArguments().getInt(EMOTICON_ID, -1);

        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());

        buyButton = view.findViewById(R.id.buyButton);
        // The request is sent and the dialog closes immediately; any result has to come back
        // through other callbacks.
        buyButton.setOnClickListener(v -> {
            buyEmoticon(emoticonId);
            dismiss();
        });

        image = view.findViewById(R.id.image);
        titleTextView = view.findViewById(R.id.titleTextView);
        costTextView = view.findViewById(R.id.costTextView);
        balanceOrDescriptionTextView = view.findViewById(R.id.balanceTextView);
        return builder.create();
    }

    private void buyEmoticon(int emoticonId) {
        sendMessage(BuyEmoticonRequest.create(emoticonId));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        EmoticonInfoData emoticonInfoData = pokerData.getEmoticonById(emoticonId);
        // An ID absent from the current PokerData is recorded as a non-fatal exception, and the
        // dialog closes instead of showing empty fields.
        if (emoticonInfoData == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Emoticon doesn't exist, ID: " + emoticonId));
            dismiss();
        } else {
            updateUI(emoticonInfoData, pokerData.getEmotikenBalance(), pokerData.getEmotikenCurrency());
        }
    }

    /**
     * Achievement-only emoticons cannot be bought, so the cost and the buy button are hidden, and
     * the balance view shows the achievement description instead. Visibility is set in both
     * branches, so the result doesn't depend on the layout's initial state. The cost is shown as a
     * raw number, while the balance goes through CurrencyData formatting.
     */
    private void updateUI(EmoticonInfoData emoticonInfoData, PlayerBalanceData playerBalance, CurrencyData currencyData) {
        Context context = image.getContext();
        ImageUtil.setGifImage(image, context, emoticonInfoData.getImageUrl());
        final String titleString = emoticonInfoData.getTitle();
        titleTextView.setText(titleString);
        if (emoticonInfoData.onlyAchievementToUnlock()) {
            AndroidUtil.hideView(costTextView);
            AndroidUtil.hideView(buyButton);
            balanceOrDescriptionTextView.setText(emoticonInfoData.getAchievementDescription());
        } else {
            AndroidUtil.showView(costTextView);
            AndroidUtil.showView(buyButton);
            costTextView.setText(context.getString(R.string.cost_with_amount, String.valueOf(emoticonInfoData.getCost())));
            // The balance is shown only once the server has sent it.
            if (playerBalance != null) {
                balanceOrDescriptionTextView.setText(context.getString(R.string.your_balance_with_amount, currencyData.getUserFriendlyValue(playerBalance.getValue())));
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.emoticon_info_dialog_layout;
    }
}
