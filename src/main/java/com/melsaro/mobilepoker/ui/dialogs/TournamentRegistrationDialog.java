/*
 * Shows a non-cancelable confirmation for joining a tournament and sends the registration when the
 * player confirms. makeBundle packs the tournament id, a currency id and a table type;
 * onDialogViewCreated reads them, binds the views and wires the buttons. onGameServiceConnected
 * then fills the views from PokerData, so it depends on tournamentId and the view fields already
 * being set. The displayed price, ticket icon and start time depend on whether the player holds a
 * ticket, the tournament kind, and whether a re-entering player has run out of chips.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.DateFormat;
import java.util.Date;

public class TournamentRegistrationDialog extends StockAlertDialogFragment {

    /**
     * Defaults used when a key is missing from the arguments. NO_TABLE_TYPE also marks that no
     * table list should be fetched after registering.
     */
    private static final int NO_TOURNAMENT = -1;
    private static final String KEY_TOURNAMENT_ID = "key_tournament_id";
    private static final String KEY_CURRENCY_ID = "key_currency_id";
    private static final String KEY_TABLE_TYPE = "key_table_type";
    private static final int NO_TABLE_TYPE = -1;
    private static final int NO_CURRENCY_ID = -1;

    private PokerTextView tournamentNameTextView;
    private PokerTextView ticketDescriptionTextView;
    private PokerTextView tournamentPriceTextView;
    private PokerTextView yourBalanceTextView;
    private PokerTextView startTimeTextView;
    private ViewGroup startTimeContainer;
    private PokerButton register;
    /**
     * Set from the arguments in onDialogViewCreated, then read when the service connects and when
     * register is pressed.
     */
    private int tournamentId;

    /**
     * Passing -1 as tableType, the value of NO_TABLE_TYPE, skips the table fetch. currencyId is
     * used only for that fetch, not for the displayed balance.
     */
    public static Bundle makeBundle(int tournamentId, int currencyId, int tableType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TOURNAMENT_ID, tournamentId);
        bundle.putInt(KEY_CURRENCY_ID, currencyId);
        bundle.putInt(KEY_TABLE_TYPE, tableType);
        return bundle;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // If the service no longer knows the tournament, the dialog closes instead of showing
        // empty fields.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(tournamentId);
        if (tournamentSummaries == null) {
            dismiss();
            return;
        }

        // The balance is shown in the tournament's own currency, looked up from its currency id,
        // not in the currency passed through the arguments.
        CurrencyData currencyData = pokerData.getCurrencyForId(tournamentSummaries.getCurrency());
        PlayerBalanceData balance = pokerData.getCashCurrencyBalance(currencyData.getId());
        String yourBalance = currencyData.getUserFriendlyValue(balance.getValue());

        updateTournamentInfo(tournamentSummaries, PokerUtil.hasTicketForTournament(tournamentSummaries.getTicketId(),
                pokerData.getTickets()), currencyData, yourBalance, pokerData.getMemberProfile().getId());
    }

    private void updateTournamentInfo(TournamentSummaries tournament, boolean hasTicketForTournament,
                                      CurrencyData currencyData, String yourBalance, int myPlayerId) {
        if (hasTicketForTournament) {
            AndroidUtil.showView(ticketDescriptionTextView);
            // The price is crossed out only when the tournament does not limit registration to
            // tickets.
            if (!tournament.isRegistrationOnlyTickets()) {
                AndroidUtil.makeTextStrikeThrough(tournamentPriceTextView); // Ticket already paid
            }
            Drawable icon;
            // Before Android N, the vector ticket drawable is inflated through
            // VectorDrawableCompat; from N on, ResourcesCompat loads it directly.
            if (AndroidUtil.isAtLeastN()) {
                icon = ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ticket, getContext().getTheme());
            } else {
                icon = VectorDrawableCompat.create(getContext().getResources(),
                        R.drawable.ticket, getContext().getTheme());
            }
            // Places the ticket icon on the right side of the register button. The else branch
            // clears all four compound drawables.
            register.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        } else {
            AndroidUtil.hideView(ticketDescriptionTextView);
            register.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Sit-and-go and spin-and-go tournaments hide the start-time row. Other tournaments parse
        // the start date and format it in the device locale's default date and time style.
        if (tournament.isSitNGoOrSpinNGoTournament()) {
            AndroidUtil.hideView(startTimeContainer);
        } else {
            AndroidUtil.showView(startTimeContainer);
            Date parseDate = TournamentUtil.parseDate(tournament.getDateStarting());
            startTimeTextView.setText(DateFormat.getDateTimeInstance().format(parseDate));
        }
        yourBalanceTextView.setText(yourBalance);

        tournamentNameTextView.setText(tournament.getName());

        // A re-entering player whose chips reached zero sees the plain three-argument buy-in
        // title. Everyone else sees the full formatted title, which also accounts for the
        // ticket-only and free-initial-buy flags.
        if (tournament.isReEntry() && playerDroppedOut(tournament, myPlayerId)) {
            tournamentPriceTextView.setText(TournamentUtil.getBuyInTitle(currencyData, tournament.getEntryFee(), tournament.getHouseFeePercentage()));
        } else {
            tournamentPriceTextView.setText(TournamentUtil.getFormattedBuyInTitle(this.getContext(), currencyData,
                    false, tournament.getEntryFee(), tournament.isRegistrationOnlyTickets(), tournament.isInitialBuyFree(), tournament.getHouseFeePercentage()));
        }
    }

    /**
     * Returns true when the tournament's player list holds myPlayerId with zero or fewer chips.
     * Missing tournament information or an unlisted player gives false. For example, id 42 with 0
     * chips returns true, and id 42 with 1500 chips returns false.
     */
    private boolean playerDroppedOut(TournamentSummaries tournament, int myPlayerId) {
        if (tournament.getTournamentInformationData() != null) {
            for (TournamentInformationData.Players player : tournament.getTournamentInformationData().getPlayerDatas()) {
                if (player.getIdPlayer() == myPlayerId && player.getNbChips() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_registration_dialog;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        tournamentId = getArguments().getInt(KEY_TOURNAMENT_ID, NO_TOURNAMENT);
        // A missing table type falls back to NO_TABLE_TYPE, which disables the fetch on register.
        int tableTypeValue = getArguments().getInt(KEY_TABLE_TYPE, NO_TABLE_TYPE);
        int currencyId = getArguments().getInt(KEY_CURRENCY_ID, NO_CURRENCY_ID);

        tournamentNameTextView = dialogView.findViewById(R.id.tournamentNameTextView);
        ticketDescriptionTextView = dialogView.findViewById(R.id.ticketDescriptionTextView);
        tournamentPriceTextView = dialogView.findViewById(R.id.tournamentPriceTextView);
        yourBalanceTextView = dialogView.findViewById(R.id.yourBalanceTextView);
        startTimeTextView = dialogView.findViewById(R.id.startTimeTextView);
        startTimeContainer = dialogView.findViewById(R.id.startTimeContainer);
        PokerButton cancel = dialogView.findViewById(R.id.cancel);

        cancel.setOnClickListener(v -> dismiss());
        register = dialogView.findViewById(R.id.register);
        // The registration is sent first. If a table type was supplied, a local request then
        // fetches that type's table list for the given currency, and then the dialog closes.
        register.setOnClickListener(v -> {
            sendMessage(TournamentRegistrationRequest.register(tournamentId));
            if (tableTypeValue != NO_TABLE_TYPE) {
                sendLocalMessage(LocalFetchTablesRequest.create(TableType.getByValue(tableTypeValue), currencyId));
            }
            dismiss();
        });
        // Back presses and outside touches do not close the dialog. It closes through the cancel
        // or register button, or when the tournament is not found.
        setCancelable(false);
        return dialogBuilder.create();
    }
}
