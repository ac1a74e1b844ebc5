/*
 * Confirmation dialog for buying one ticket, identified only by the id placed in its arguments by
 * makeBundle. onDialogViewCreated reads that id and wires the buttons, but the ticket details are
 * filled in only when the game service connects and supplies PokerData. Confirming sends
 * LocalBuyTicketRequest and closes the dialog without waiting for a reply. If the id has no ticket
 * in PokerData, the exception is recorded to Crashlytics and the dialog closes.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalBuyTicketRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class BuyTicketDialog extends StockAlertDialogFragment {

    /**
     * Argument key shared by makeBundle and onDialogViewCreated.
     */
    private static final String TICKET_ID = "TICKET_ID";

    private PokerTextView titleTextView;
    private PokerTextView costTextView;
    private PokerTextView balanceTextView;
    private PokerTextView expirationDateTextView;

    private int ticketId;

    public static Bundle makeBundle(int ticketId) {
        // The capacity hint of 1 matches the single entry stored.
        final Bundle bundle = new Bundle(1);
        bundle.putInt(TICKET_ID, ticketId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View inflatedView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // -1 is the fallback when the key is absent. It then takes the not-found path in
        // onGameServiceConnected unless PokerData holds a ticket with that id.
        this.ticketId = getArguments().getInt(TICKET_ID, -1);

        inflatedView.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
        // Sends the request and then dismisses at once, without waiting for the result.
        inflatedView.findViewById(R.id.buyButton).setOnClickListener(v -> {
            buyTicket(ticketId);
            dismiss();
        });

        ImageView icon = inflatedView.findViewById(R.id.image);
        titleTextView = inflatedView.findViewById(R.id.titleTextView);
        costTextView = inflatedView.findViewById(R.id.costTextView);
        balanceTextView = inflatedView.findViewById(R.id.balanceTextView);
        expirationDateTextView = inflatedView.findViewById(R.id.expirationDateTextView);

        return builder.create();
    }

    private void buyTicket(int ticketId) {
        sendLocalMessage(LocalBuyTicketRequest.create(ticketId));
    }

    @Override
    protected void onGameServiceConnected(PokerData gameData) {
        super.onGameServiceConnected(gameData);

        // The id was read in onDialogViewCreated. A null result means PokerData has no ticket for
        // it.
        final Ticket ticket = gameData.getTicketForId(ticketId);
        if (ticket == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Ticket doesn't exist, ID: " + ticketId));
            dismiss();
            return;
        }

        // The balance data may be null, and updateUI handles that case.
        updateUI(ticket, gameData.getEmotikenBalance(), gameData.getVirtualCurrency());
    }

    private void updateUI(Ticket ticket, PlayerBalanceData balanceData, CurrencyData playerCurrency) {
        titleTextView.setText(ticket.getName());
        // Cost and balance are both formatted with the player's virtual currency passed in here.
        costTextView.setText(getString(R.string.cost_with_amount, playerCurrency.getUserFriendlyValue(ticket.getEmotikenValue(), true)));
        // The balance is shown only once the server has sent it.
        if (balanceData != null) {
            balanceTextView.setText(getString(R.string.your_balance_with_amount, playerCurrency.getUserFriendlyValue(balanceData.getValue(), true)));
        }
        expirationDateTextView.setText(ticket.getExpirationDate());
    }

    @Override
    protected int getLayout() {
        return R.layout.buy_ticket_layout;
    }
}
