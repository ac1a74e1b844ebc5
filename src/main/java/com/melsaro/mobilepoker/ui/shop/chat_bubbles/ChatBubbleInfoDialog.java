/*
 * Dialog that shows one chat bubble's text and title. It also shows either the bubble's cost with
 * a buy button or, for bubbles unlocked only by an achievement, the achievement description. The
 * emoticon id arrives in the Bundle built by makeBundle, and onDialogViewCreated reads it and
 * looks up the views. onGameServiceConnected then fetches the emoticon from PokerData and fills
 * the views through updateUI. Tapping buy sends a BuyEmoticonRequest for that id and closes the
 * dialog.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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

public class ChatBubbleInfoDialog extends StockAlertDialogFragment {

    private static final String BUBBLE_EMOTICON_ID = "BUBBLE_EMOTICON_ID";

    private PokerButton buyButton;
    private PokerTextView bubbleTextView;
    private PokerTextView titleTextView;
    private PokerTextView costTextView;
    private PokerTextView balanceOrDescriptionTextView;

    private int emoticonId;

    /**
     * Builds the arguments this dialog requires; ChatBubblesListUIController passes it to
     * showPokerDialog.
     */
    public static Bundle makeBundle(int emoticonId) {
        Bundle bundle = new Bundle(1);
        bundle.putInt(BUBBLE_EMOTICON_ID, emoticonId);

        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View dialogView, @NonNull AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // -1 is the default for a missing key, so absent arguments, an absent key or an id of -1
        // all throw here.
        if (getArguments() == null || getArguments().getInt(BUBBLE_EMOTICON_ID, -1) == -1) {
            throw new IllegalStateException("Please provide emoticon ID.");
        }

        // This field is set here and read in onGameServiceConnected, so that lookup depends on
        // this method having run first; until then the field holds 0.
        emoticonId = getArguments().getInt(BUBBLE_EMOTICON_ID, -1);

        View cancelButton = dialogView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(view -> dismiss());

        buyButton = dialogView.findViewById(R.id.buyButton);
        buyButton.setOnClickListener(view -> {
            sendMessage(BuyEmoticonRequest.create(emoticonId));
            // The dialog closes right after sending and does not wait for the server's reply.
            dismiss();
        });

        bubbleTextView = dialogView.findViewById(R.id.bubbleTextView);
        titleTextView = dialogView.findViewById(R.id.titleTextView);
        costTextView = dialogView.findViewById(R.id.costTextView);
        // This one view has two roles: it shows the balance for purchasable bubbles and the
        // achievement description for the others.
        balanceOrDescriptionTextView = dialogView.findViewById(R.id.balanceTextView);

        return dialogBuilder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        EmoticonInfoData emoticon = data.getEmoticonById(emoticonId);
        if (emoticon == null) {
            // An id missing from PokerData is logged to Crashlytics as a non-fatal exception, and
            // the dialog closes instead of staying open with empty views.
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Emoticon doesn't exist, ID: " + emoticonId));
            dismiss();
            return;
        }

        updateUI(emoticon, data.getEmotikenBalance(), data.getEmotikenCurrency());
    }

    private void updateUI(@NonNull EmoticonInfoData emoticon, PlayerBalanceData balance, @NonNull CurrencyData currency) {
        bubbleTextView.setText(emoticon.getText());
        titleTextView.setText(emoticon.getTitle());
        // Achievement-only bubbles hide cost and buy button, and the else branch shows them again,
        // so the result does not depend on earlier visibility.
        if (emoticon.onlyAchievementToUnlock()) {
            AndroidUtil.hideView(costTextView);
            AndroidUtil.hideView(buyButton);
            balanceOrDescriptionTextView.setText(emoticon.getAchievementDescription());
        } else {
            AndroidUtil.showView(costTextView);
            AndroidUtil.showView(buyButton);

            // The cost goes into the string through String.valueOf, while the balance below goes
            // through the currency's getUserFriendlyValue.
            costTextView.setText(requireContext().getString(R.string.cost_with_amount, String.valueOf(emoticon.getCost())));
            // The balance is shown only once the server has sent it.
            if (balance != null) {
                balanceOrDescriptionTextView.setText(requireContext().getString(R.string.your_balance_with_amount, currency.getUserFriendlyValue(balance.getValue())));
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_bubbles_info_dialog_layout;
    }
}
