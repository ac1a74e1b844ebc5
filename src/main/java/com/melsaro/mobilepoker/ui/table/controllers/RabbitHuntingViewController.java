/*
 * Runs the rabbit-hunting button and the "player started rabbit hunting" notice on the table
 * screen. init looks up the views, and it must run before any other method. handleRabbitHunting
 * decides whether the button shows, sets its label, and wires a click that sends the request to
 * the server and hides the button. announceRabbitHuntingRequest shows the notice with the player's
 * name highlighted, and resetState hides both the notice and the button.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.RabbitHuntingRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RabbitHuntingViewController {

    /**
     * Every overridden method does nothing, so none of the views are looked up.
     */
    public static class Null extends RabbitHuntingViewController {

        @Override
        public void init(StockActivity stockActivity) {
            // do nothing
        }

        @Override
        public void handleRabbitHunting(StockActivity stockActivity, TableData tableData) {
            // do nothing
        }

        @Override
        public void announceRabbitHuntingRequest(PlayerData playerData) {
            // do nothing
        }
    }

    private PokerButton rabbitHuntingButton;

    private View rabbitHuntingContainer;
    private PokerTextView rabbitHuntingRequestedTextView;

    public void init(StockActivity stockActivity) {
        rabbitHuntingButton = stockActivity.findViewById(R.id.rabbitHunting);

        rabbitHuntingContainer = stockActivity.findViewById(R.id.rabbitHuntingContainer);
        rabbitHuntingRequestedTextView = rabbitHuntingContainer.findViewById(R.id.informationTextView);
    }

    public void handleRabbitHunting(StockActivity stockActivity, TableData tableData) {
        // The user's "never rabbit hunt" setting hides the button even when the table allows
        // rabbit hunting.
        boolean neverRabbitHuntStatus = stockActivity.getTableSettingsStorage().getNeverRabbitHuntStatus();
        boolean isRabbitHuntingAvailable = tableData.isRabbitHuntingActive() && !neverRabbitHuntStatus;
        rabbitHuntingButton.setVisibility(isRabbitHuntingAvailable ? View.VISIBLE : View.GONE);
        String rabbitHuntingText = null;
        // Any non-zero count of free requests, including a negative one, gives the plain label
        // with no price.
        if (tableData.getNumberOfFreeRabbitHuntRequests() != 0) {
            rabbitHuntingText = stockActivity.getString(R.string.rabbit_hunting);

        } else {
            int amount = tableData.getRabbitHuntingChargeAmount();
            // Only the BigBlind, Emotikens and Currency charge types can show a price, and only
            // when the table supplies currency data. For example, with no free requests, type
            // Currency and currency data present, the label is rabbit_hunting_with_amount filled
            // with getUserFriendlyValue(amount, true). Every other case falls back to the plain
            // label.
            switch (tableData.getRabbitHuntingChargeType()) {
                case BigBlind:
                case Emotikens:
                case Currency:
                    CurrencyData rabbitHuntingCurrencyData = tableData.getRabbitHuntingCurrency();
                    if (rabbitHuntingCurrencyData != null) {
                        rabbitHuntingText = stockActivity.getString(R.string.rabbit_hunting_with_amount, rabbitHuntingCurrencyData.getUserFriendlyValue(amount, true));
                    } else {
                        rabbitHuntingText = stockActivity.getString(R.string.rabbit_hunting);
                    }
                    break;
                default:
                    rabbitHuntingText = stockActivity.getString(R.string.rabbit_hunting);
                    break;
            }
        }

        rabbitHuntingButton.setText(rabbitHuntingText);
        // The listener captures this tableData, so a click acts on the table state passed in the
        // latest call.
        rabbitHuntingButton.setOnClickListener(v -> sendRabbitHuntingRequest(stockActivity, tableData));
    }

    private void sendRabbitHuntingRequest(StockActivity stockActivity, TableData tableData) {
        int tableId = tableData.getTableInformation().getId();
        int handNumber = tableData.getTableInformation().getHandNumber();

        stockActivity.sendMessage(RabbitHuntingRequest.create(tableId, handNumber));
        // Clearing the active flag makes the next handleRabbitHunting call hide the button as
        // well, so the request can be sent only once per activation.
        tableData.setRabbitHuntingActive(false);
        AndroidUtil.hideView(rabbitHuntingButton);
    }

    public void announceRabbitHuntingRequest(PlayerData playerData) {
        Context context = rabbitHuntingRequestedTextView.getContext();
        String text = context.getString(R.string.rabbit_hunting_started_with_name, playerData.getName());
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan forgroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.accent));
        // The colour span covers the first name-length characters of the formatted text. It lines
        // up with the name only when the format string puts the name first.
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the span take the accent
        // colour too.
        spannableString.setSpan(forgroundColorSpan, 0, playerData.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        rabbitHuntingRequestedTextView.setText(spannableString);

        rabbitHuntingContainer.setVisibility(View.VISIBLE);
        // The button is hidden while the notice is shown, so the two never appear together.
        rabbitHuntingButton.setVisibility(View.GONE);
    }

    public void resetState() {
        AndroidUtil.hideView(rabbitHuntingContainer);
        AndroidUtil.hideView(rabbitHuntingButton);
    }
}
