/*
 * Shows the result of a finished tournament: its name, the player's final position, the prize won
 * and, for bounty tournaments, the bounty earned, with each value highlighted in the accent color.
 * Callers go through the static show, which formats the prize with the currency ahead of time and
 * packs it with the other results into the fragment arguments. onDialogViewCreated later reads
 * them back and builds the colored texts. The fixed fragment tag lets show reuse an instance
 * already registered and skip showing it again while it is added.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class TournamentEndDialog extends StockAlertDialogFragment {

    /**
     * Serves both as the fragment tag used to find an existing instance and as the log tag.
     */
    private static final String TAG = "TournamentEndDialog";

    private static final String TOURNAMENT_END_POSITION_ENDED = "tournament_end_position_ended";
    private static final String TOURNAMENT_END_PRIZE_WON = "tournament_end_prize_won";
    private static final String TOURNAMENT_END_NAME = "tournament_end_name";
    private static final String TOURNAMENT_PLAYER_DATA = "tournament_player_data";
    private static final String TOURNAMENT_CURRENCY_DATA = "tournament_currency_data";
    private static final String TOURNAMENT_IS_BOUNTY = "tournament_is_bounty";

    public static void show(FragmentManager fragmentManager, TournamentEndResultData tournamentEndResult, CurrencyData currencyData, boolean isBounty) {
        // Reuses an instance already registered under the tag, so a repeated result does not open
        // a second dialog while one is added.
        TournamentEndDialog fragment  = (TournamentEndDialog) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new TournamentEndDialog();
        }
        fragment.setCancelable(true);

        // When the dialog is already added nothing happens: its arguments are not replaced, so the
        // new result is not shown.
        if (!fragment.isAdded()) {

            Bundle bundle = new Bundle();
            // The prize is formatted here, so the dialog stores only the display string and needs
            // no currency to show it.
            String formattedMoneyWon = currencyData.getUserFriendlyValue(tournamentEndResult.getMoneyWon(), true);
            bundle.putInt(TOURNAMENT_END_POSITION_ENDED, tournamentEndResult.getPosition());
            bundle.putString(TOURNAMENT_END_PRIZE_WON, formattedMoneyWon);
            bundle.putString(TOURNAMENT_END_NAME, tournamentEndResult.getTournamentName());
            bundle.putSerializable(TOURNAMENT_PLAYER_DATA, tournamentEndResult.getPlayerData());
            bundle.putSerializable(TOURNAMENT_CURRENCY_DATA, currencyData);
            // Stored as a serializable Boolean and read back with getBoolean, which returns the
            // same value.
            bundle.putSerializable(TOURNAMENT_IS_BOUNTY, isBounty);

            fragment.setArguments(bundle);

            try {
                // Any exception from show is logged at debug level and swallowed, so the caller
                // continues without the dialog.
                fragment.show(fragmentManager, TAG);
            } catch (Exception ex) {
                PokerLog.d(TAG, ex.getMessage());
            }
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        final int position = getArguments().getInt(TOURNAMENT_END_POSITION_ENDED);
        final String moneyWon = getArguments().getString(TOURNAMENT_END_PRIZE_WON);
        final String tournamentName = getArguments().getString(TOURNAMENT_END_NAME);
        final PlayerData playerData = (PlayerData) getArguments().getSerializable(TOURNAMENT_PLAYER_DATA);
        final CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(TOURNAMENT_CURRENCY_DATA);
        final boolean isBountyTournament = getArguments().getBoolean(TOURNAMENT_IS_BOUNTY);

        ImageView cancel = view.findViewById(R.id.cancel);
        PokerTextView tournamentEndTitle = view.findViewById(R.id.tournamentEndTitle);
        PokerTextView tournamentFinalPosition = view.findViewById(R.id.tournamentFinalPosition);
        PokerTextView tournamentPrizePool = view.findViewById(R.id.tournamentPrizeWon);
        PokerTextView tournamentBountyWon = view.findViewById(R.id.tournamentBountyWon);

        cancel.setOnClickListener(v -> dismiss());

        final String formattedPosition = FormattingUtil.formatOrderNumber(position);

        tournamentEndTitle.setText(tournamentName);

        AndroidUtil.showView(tournamentPrizePool);
        Spannable prizeWonSpan = new SpannableString(getString(R.string.prize_won_with_placeholder, moneyWon));
        // Colors just the amount inside the localized sentence: for a text like "Prize won:
        // 1,250.00" the amount starts at 11 and ends at 19.
        int positionStart = prizeWonSpan.toString().indexOf(moneyWon);
        int positionEnd = positionStart + moneyWon.length();
        // One accent color is shared by the prize, bounty and position spans.
        int colorAccent = getContext().getResources().getColor(R.color.accent);
        prizeWonSpan.setSpan(new ForegroundColorSpan(colorAccent), positionStart, positionEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tournamentPrizePool.setText(prizeWonSpan);

        if (isBountyTournament) {
            AndroidUtil.showView(tournamentBountyWon);
            // The bounty comes from the player data, so a bounty tournament needs non-null player
            // data and currency data in the arguments.
            String bountyWon = currencyData.getUserFriendlyValue(playerData.getBountyEarned(), true);
            Spannable bountyWonSpan = new SpannableString(getString(R.string.bounty_won_with_amount, bountyWon));
            int bountyPositionStart = bountyWonSpan.toString().indexOf(bountyWon);
            int bountyPositionEnd = bountyPositionStart + bountyWon.length();
            // When the amount cannot be found in the formatted sentence, the text is shown without
            // coloring.
            if (bountyPositionStart != -1) {
                bountyWonSpan.setSpan(new ForegroundColorSpan(colorAccent), bountyPositionStart, bountyPositionEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            tournamentBountyWon.setText(bountyWonSpan);
        } else {
            AndroidUtil.hideView(tournamentBountyWon);
        }

        Spannable finalPositionSpan = new SpannableString(getString(R.string.final_position_with_placeholder, formattedPosition));
        // The position span reuses the prize's start and end variables, recomputed for the
        // formatted position.
        positionStart = finalPositionSpan.toString().indexOf(formattedPosition);
        positionEnd = positionStart + formattedPosition.length();
        finalPositionSpan.setSpan(new ForegroundColorSpan(colorAccent), positionStart, positionEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tournamentFinalPosition.setText(finalPositionSpan);

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_end_dialog_layout;
    }
}
