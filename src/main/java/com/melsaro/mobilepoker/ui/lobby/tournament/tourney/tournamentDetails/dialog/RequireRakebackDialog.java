/*
 * Tells the player they have not paid enough rake to register for a tournament, showing the
 * required amount in the tournament's currency. Callers pass makeBundle's result as arguments.
 * Once the game service connects, the dialog looks up the tournament by id and then its currency,
 * and it either fills in the message or dismisses itself when either lookup finds nothing. The
 * message view is found in onDialogViewCreated, which must run before setupUI writes to it.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class RequireRakebackDialog extends StockAlertDialogFragment {

    private static final String AMOUNT_OF_RAKE_NEEDED = "amount_of_rake_needed";
    private static final String AMOUNT_OF_RAKE_PAID = "amount_of_rake_paid";
    private static final String TOURNAMENT_ID = "tournament_id";

    /**
     * Packs the two amounts as longs and the tournament id under the keys above; the dialog later
     * reads back the needed amount and the id.
     */
    public static Bundle makeBundle(long currentRakeback, long rakebackToEnter, final int tournamentId) {
        Bundle args = new Bundle(1);
        args.putLong(AMOUNT_OF_RAKE_PAID, currentRakeback);
        args.putLong(AMOUNT_OF_RAKE_NEEDED, rakebackToEnter);
        args.putInt(TOURNAMENT_ID, tournamentId);
        return args;
    }

    private PokerTextView errorMessageTextView;

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        final TournamentSummaries tournamentSummaries = data.getTournamentSummaries(getArguments().getInt(TOURNAMENT_ID));
        CurrencyData currencyData = tournamentSummaries != null ? data.getCurrencyForId(tournamentSummaries.getCurrency()) : null;
        if (currencyData != null) {
            setupUI(currencyData);
        } else {
            dismiss();
        }
    }

    private void setupUI(CurrencyData currencyData) {
        // The currency turns the needed amount into display text, which is then placed into the
        // localized message template.
        String rakeNeededString = currencyData.getUserFriendlyValue(getArguments().getLong(AMOUNT_OF_RAKE_NEEDED));
        String errorMessage = getContext().getString(R.string.tournament_registration_not_enough_rakeback, rakeNeededString);

        errorMessageTextView.setText(errorMessage);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        PokerButton okButton = (PokerButton) view.findViewById(R.id.ok);
        // OK only closes the dialog; no other action is taken.
        okButton.setOnClickListener(buttonView -> dismiss());

        errorMessageTextView = (PokerTextView) view.findViewById(R.id.error_message);

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container);
    }

    @Override
    protected int getLayout() {
        return R.layout.require_rakeback_dialog_layout;
    }
}
