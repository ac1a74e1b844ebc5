/*
 * Shows one tournament's terms and state, and decides which registration buttons to offer.
 * onCreateView looks up every view once and hides both buttons. tournamentInfo then refills the
 * whole screen each time it is called, on connect and on every later update. Each optional row is
 * shown or hidden in both branches, so a row hidden by one update comes back on the next. The
 * button rules come last and use the same status the text shows.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.TournamentDetailsTabFragment;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.DateFormat;
import java.util.Date;

/**
 * Info tab of the tournament details: the tournament's terms and state, and the buttons that
 * register for it (through TournamentRegistrationDialog) or unregister from it.
 */
public class TournamentDetailsInfoFragment extends TournamentDetailsTabFragment {

    /**
     * These views are assigned in onCreateView; tournamentInfo writes to them without a null
     * check, so it must only run after the view exists.
     */
    private PokerTextView tournamentNameTextView;
    private PokerTextView tournamentStatusTextView;
    private PokerTextView gameTypeTextView;
    private PokerTextView startTimeTextView;
    private View startTimeContainer;
    private PokerTextView buyInTextView;
    private PokerTextView prizeGuaranteedTextView;
    private View prizeGuaranteedContainer;
    private PokerTextView startingChipsTextView;
    private PokerTextView playersTextView;
    private PokerTextView lateRegistrationTextView;
    private View lateRegistrationContainer;
    private PokerTextView rebuysTextView;
    private View rebuysContainer;
    private PokerTextView bountyTextView;
    private View bountyContainer;
    private PokerTextView breakTextView;
    private View breakContainer;
    private PokerButton registerButton;
    private PokerButton unregisterButton;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tournament_details_info_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tournamentNameTextView = view.findViewById(R.id.tournamentNameTextView);
        tournamentStatusTextView = view.findViewById(R.id.tournamentStatusTextView);
        gameTypeTextView = view.findViewById(R.id.gameTypeTextView);
        startTimeTextView = view.findViewById(R.id.startTimeTextView);
        startTimeContainer = view.findViewById(R.id.startTimeContainer);
        buyInTextView = view.findViewById(R.id.buyInTextView);
        prizeGuaranteedTextView = view.findViewById(R.id.prizeGuaranteedTextView);
        prizeGuaranteedContainer = view.findViewById(R.id.prizeGuaranteedContainer);
        startingChipsTextView = view.findViewById(R.id.startingChipsTextView);
        playersTextView = view.findViewById(R.id.playersTextView);
        lateRegistrationTextView = view.findViewById(R.id.lateRegistrationTextView);
        lateRegistrationContainer = view.findViewById(R.id.lateRegistrationContainer);
        rebuysTextView = view.findViewById(R.id.rebuysTextView);
        rebuysContainer = view.findViewById(R.id.rebuysContainer);
        bountyTextView = view.findViewById(R.id.bountyTextView);
        bountyContainer = view.findViewById(R.id.bountyContainer);
        breakTextView = view.findViewById(R.id.breakTextView);
        breakContainer = view.findViewById(R.id.breakContainer);
        registerButton = view.findViewById(R.id.registerButton);
        unregisterButton = view.findViewById(R.id.unregisterButton);
        // Both buttons start hidden, so neither is offered before the first data has been checked
        // by updateRegistrationButtons.
        AndroidUtil.hideView(registerButton);
        AndroidUtil.hideView(unregisterButton);
        return view;
    }

    @Override
    public void tournamentInfo(TournamentSummaries summaries, int playerId, CurrencyData currencyData, int breakMinutes, boolean shouldShortenNumbers) {
        Context context = getContext();
        // Without a context the fragment is not attached; returning here avoids the getString
        // calls below, which fail on a detached fragment.
        if (context == null) {
            return;
        }
        tournamentNameTextView.setText(summaries.getName());
        // getStatusText turns a null status into an empty string, so the status text is simply
        // cleared in that case.
        tournamentStatusTextView.setText(getStatusText(TourneyStatus.getByValue(summaries.getStatus2())));
        // The limit title and the variant name are joined with a space; the variant's text
        // resource is found through the lobby filter table.
        gameTypeTextView.setText(PokerUtil.getLimitTitle(context, summaries.getLimit()) + " "
                + getString(Filters.getResIdForFilterValue(summaries.getVariant(), Filters.VARIANT_ID)));

        // Sit & Go and Spin & Go start when their seats fill, so they have no start time.
        Date startDate = TournamentUtil.parseDate(summaries.getDateStarting());
        // The start row is also hidden when the date cannot be parsed into a value.
        if (summaries.isSitNGoOrSpinNGoTournament() || startDate == null) {
            AndroidUtil.hideView(startTimeContainer);
        } else {
            AndroidUtil.showView(startTimeContainer);
            // The date uses the device's default locale and time zone formatting.
            startTimeTextView.setText(DateFormat.getDateTimeInstance().format(startDate));
        }

        buyInTextView.setText(TournamentUtil.getFormattedBuyInTitle(context, currencyData, true, summaries.getEntryFee(),
                summaries.isRegistrationOnlyTickets(), summaries.isInitialBuyFree(), summaries.getHouseFeePercentage()));

        // A guarantee of zero or less counts as none, so the row is hidden rather than showing an
        // empty amount.
        if (summaries.getPrizeGuaranteed() > 0) {
            AndroidUtil.showView(prizeGuaranteedContainer);
            prizeGuaranteedTextView.setText(currencyData.getUserFriendlyValue(summaries.getPrizeGuaranteed(), true));
        } else {
            AndroidUtil.hideView(prizeGuaranteedContainer);
        }

        // Tournament chips are plain chip counts, not amounts of the tournament's currency.
        startingChipsTextView.setText(FormattingUtil.getFormattedValue(summaries.getTournamentStartupChips(), shouldShortenNumbers));

        // A maximum of zero or less is treated as no limit, so only the registered count is shown:
        // 5 registered with a maximum of 9 uses the placeholder string, while a maximum of 0 shows
        // just "5".
        if (summaries.getMaxPlayers() > 0) {
            playersTextView.setText(getString(R.string.players_with_placeholder, summaries.getNbPlayerRegistered(), summaries.getMaxPlayers()));
        } else {
            playersTextView.setText(String.valueOf(summaries.getNbPlayerRegistered()));
        }

        // A duration of zero or less means there is no late registration, so the row is hidden.
        if (summaries.getLateRegistrationDuration() > 0) {
            AndroidUtil.showView(lateRegistrationContainer);
            lateRegistrationTextView.setText(getString(R.string.minute, summaries.getLateRegistrationDuration()));
        } else {
            AndroidUtil.hideView(lateRegistrationContainer);
        }

        // A rebuy limit of zero or less hides the row; otherwise the limit is shown as a plain
        // number.
        if (summaries.getReBuyNbLimit() > 0) {
            AndroidUtil.showView(rebuysContainer);
            rebuysTextView.setText(String.valueOf(summaries.getReBuyNbLimit()));
        } else {
            AndroidUtil.hideView(rebuysContainer);
        }

        // The bounty is an amount of money, so unlike the starting chips it goes through the
        // currency's formatting.
        if (summaries.getBounty() > 0) {
            AndroidUtil.showView(bountyContainer);
            bountyTextView.setText(currencyData.getUserFriendlyValue(summaries.getBounty(), true));
        } else {
            AndroidUtil.hideView(bountyContainer);
        }

        // The break length comes from the app settings, not from the tournament, and it is hidden
        // for Sit & Go and Spin & Go tournaments even when it is set.
        if (breakMinutes > 0 && !summaries.isSitNGoOrSpinNGoTournament()) {
            AndroidUtil.showView(breakContainer);
            breakTextView.setText(getString(R.string.minute, breakMinutes));
        } else {
            AndroidUtil.hideView(breakContainer);
        }

        // Buttons are decided last, after every text for this update has been set.
        updateRegistrationButtons(summaries, playerId);
    }

    /**
     * Register is offered while registration is open to a member who is not registered, and during
     * late registration to one who busted out of a re-entry tournament; unregister only before the
     * tournament starts.
     */
    private void updateRegistrationButtons(TournamentSummaries summaries, int playerId) {
        TourneyStatus status = TourneyStatus.getByValue(summaries.getStatus2());
        // Example: with status REGISTRATION_OPEN and not registered, register is shown and
        // unregister is hidden; once registered, register is hidden and unregister is shown.
        boolean registrationOpen = status == TourneyStatus.REGISTRATION_OPEN || status == TourneyStatus.RUNNING_WITH_LATE_REGISTRATION;
        boolean notStarted = status == TourneyStatus.ANNOUNCED || status == TourneyStatus.REGISTRATION_OPEN;
        boolean registered = summaries.getImRegistered();
        // Example: with status RUNNING_WITH_LATE_REGISTRATION, registered, a re-entry tournament,
        // and the member at 0 chips, canReEnter is true, so register is shown even though
        // registered is true; unregister is hidden because notStarted is false.
        boolean canReEnter = status == TourneyStatus.RUNNING_WITH_LATE_REGISTRATION && summaries.isReEntry()
                && playerDroppedOut(summaries, playerId);

        if ((registrationOpen && !registered) || canReEnter) {
            AndroidUtil.showView(registerButton);
            // The lambda captures this call's summary; setting a new listener replaces the old
            // one, so a click always uses the values from the latest update.
            registerButton.setOnClickListener(v -> getStockActivity().showPokerDialog(TournamentRegistrationDialog.class,
                    TournamentRegistrationDialog.makeBundle(summaries.getId(), summaries.getCurrency(), summaries.getType())));
        } else {
            AndroidUtil.hideView(registerButton);
        }

        if (registered && notStarted) {
            AndroidUtil.showView(unregisterButton);
            // Clicking only sends the request; the button's visibility changes only when a later
            // tournamentInfo call runs.
            unregisterButton.setOnClickListener(v -> sendMessage(TournamentRegistrationRequest.unregister(summaries.getId())));
        } else {
            AndroidUtil.hideView(unregisterButton);
        }
    }

    /**
     * Returns true when any entry has the member's id and zero or fewer chips; missing
     * information, a missing player list, or a member not in the list all give false.
     */
    private boolean playerDroppedOut(TournamentSummaries summaries, int playerId) {
        TournamentInformationData informationData = summaries.getTournamentInformationData();
        if (informationData == null || informationData.getPlayerDatas() == null) {
            return false;
        }
        for (TournamentInformationData.Players player : informationData.getPlayerDatas()) {
            if (player.getIdPlayer() == playerId && player.getNbChips() <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null status, or one with no case here, yields an empty string, which clears the status
     * text.
     */
    private String getStatusText(TourneyStatus status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case ANNOUNCED:
                return getString(R.string.lobby_status_announced);
            case REGISTRATION_OPEN:
                return getString(R.string.lobby_status_open);
            case RUNNING_WITH_LATE_REGISTRATION:
                return getString(R.string.lobby_status_running_late);
            case RUNNING_REGISTRATION_CLOSED:
                return getString(R.string.lobby_status_running);
            case COMPLETED:
                return getString(R.string.lobby_status_completed);
            case CANCELED:
                return getString(R.string.lobby_status_canceled);
            default:
                return "";
        }
    }
}
