/*
 * Shows a non-cancelable dialog offering to re-enter a tournament. The static show method reuses
 * any fragment already registered under TAG, puts the tournament id, name and a preformatted entry
 * fee into the arguments, and shows the dialog. onDialogViewCreated later reads those same
 * arguments to fill the texts. The re-enter button sends a registration request for the stored id
 * and then dismisses, while the close icon just dismisses.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerLog;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class TournamentReEntryDialog extends StockAlertDialogFragment {

    private static final String TAG = "TournamentReEntryDialog";

    /**
     * Argument keys written by show and read back in onDialogViewCreated. Both sides must use the
     * same constant, or getInt falls back to 0 and getString to null.
     */
    private static final String TOURNAMENT_ID = "tournament_id";
    private static final String TOURNAMENT_NAME = "tournament_name";
    private static final String FORMATTED_ENTRY_FEE = "formatted_entry_fee";

    public static void show(FragmentManager fragmentManager, TournamentSummaries summaries, CurrencyData currencyData) {
        // Looking the fragment up by TAG keeps repeated calls from stacking a second copy of the
        // dialog.
        TournamentReEntryDialog tournamentReEntryDialog = (TournamentReEntryDialog) fragmentManager.findFragmentByTag(TAG);
        if (tournamentReEntryDialog == null) {
            tournamentReEntryDialog = new TournamentReEntryDialog();
        }
        tournamentReEntryDialog.setCancelable(false);
        // An already added dialog keeps its original arguments, so a second call for another
        // tournament while one is showing changes nothing.
        if (!tournamentReEntryDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt(TOURNAMENT_ID, summaries.getId());
            bundle.putString(TOURNAMENT_NAME, summaries.getName());
            // The fee is formatted once here, so the dialog shows the fee as it was at show time
            // and never refreshes it.
            bundle.putString(FORMATTED_ENTRY_FEE, TournamentUtil.getBuyInTitle(currencyData, true, summaries.getEntryFee(), summaries.getHouseFeePercentage()));
            tournamentReEntryDialog.setArguments(bundle);
            // A failure to show is logged at debug level and swallowed, so the caller gets no
            // signal that the dialog did not appear.
            try {
                tournamentReEntryDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_re_entry_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // Expects the arguments set by show. An instance created without them has no arguments to
        // read here.
        int tournamentId = getArguments().getInt(TOURNAMENT_ID);
        String tournamentName = getArguments().getString(TOURNAMENT_NAME);
        String formattedEntryFee = getArguments().getString(FORMATTED_ENTRY_FEE);

        ImageView cancelButton = dialogView.findViewById(R.id.cancel);
        PokerTextView tournamentNameTextView = dialogView.findViewById(R.id.tournamentNameTextView);
        PokerTextView priceInfoTextView = dialogView.findViewById(R.id.priceInfoTextView);

        tournamentNameTextView.setText(tournamentName);
        priceInfoTextView.setText(getString(R.string.re_entry_price_with_amount, formattedEntryFee));

        cancelButton.setOnClickListener(v -> dismiss());
        View registerButton = dialogView.findViewById(R.id.reEnterButton);
        // The id captured from the arguments is sent before the dialog is dismissed.
        registerButton.setOnClickListener(v -> {
            sendMessage(TournamentRegistrationRequest.register(tournamentId));
            dismiss();
        });

        return dialogBuilder.create();
    }
}
