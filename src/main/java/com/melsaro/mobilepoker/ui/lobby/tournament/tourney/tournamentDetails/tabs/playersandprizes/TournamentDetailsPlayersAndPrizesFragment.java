/*
 * Fills the players and prizes tab from the tournament information stored with the summary.
 * tournamentInfo saves the currency and number settings, sets the prize pool, and hands each
 * adapter a freshly built list. Players are ranked by rankPlayers and comparePlayers, and prizes
 * are sorted by position. The two binders call onBindPlayer and onBindPrize, which read the saved
 * settings, so those settings must be stored before the adapters are notified.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.TournamentDetailsTabFragment;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Players and prizes tab of the tournament details: the players ranked by chips, busted players
 * by their finishing place, and the prize for each finishing position.
 */
public class TournamentDetailsPlayersAndPrizesFragment extends TournamentDetailsTabFragment {

    /**
     * Shown wherever a position, chip count or prize has no value to display.
     */
    private static final String NO_VALUE = "-";

    private ListRecyclerAdapter<TournamentInformationData.Players> playersAdapter;
    private ListRecyclerAdapter<PrizesData> prizesAdapter;
    private PokerTextView prizePoolTextView;
    /**
     * Set in tournamentInfo just before the adapters are notified, because the binders read these
     * two fields when rows bind.
     */
    private CurrencyData currencyData;
    private boolean shouldShortenNumbers;

    /**
     * This binder uses the overload that passes the row index, because onBindPlayer needs it to
     * number the rows.
     */
    private final AbstractRecyclerViewBinder<TournamentInformationData.Players> playersBinder = new AbstractRecyclerViewBinder<TournamentInformationData.Players>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, TournamentInformationData.Players item, int position) {
            // The type check skips the empty-list placeholder holder, which has nothing to bind.
            if (holder instanceof PlayerItemHolderFactory.ItemViewHolder) {
                onBindPlayer((PlayerItemHolderFactory.ItemViewHolder) holder, item, position);
            }
        }
    };

    private final AbstractRecyclerViewBinder<PrizesData> prizesBinder = new AbstractRecyclerViewBinder<PrizesData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, PrizesData item) {
            // As with players, only real prize rows are bound and the placeholder is skipped.
            if (holder instanceof PrizeItemHolderFactory.ItemViewHolder) {
                onBindPrize((PrizeItemHolderFactory.ItemViewHolder) holder, item);
            }
        }
    };

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tournament_details_players_and_prizes_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        prizePoolTextView = view.findViewById(R.id.prizePoolTextView);
        playersAdapter = new ListRecyclerAdapter<>(new PlayerItemHolderFactory(), playersBinder);
        setupList(view.findViewById(R.id.playersRecyclerView), playersAdapter);
        prizesAdapter = new ListRecyclerAdapter<>(new PrizeItemHolderFactory(), prizesBinder);
        setupList(view.findViewById(R.id.prizesRecyclerView), prizesAdapter);
        return view;
    }

    /**
     * Lists stay as they are until the tournament information message has been stored with the
     * summary.
     */
    @Override
    public void tournamentInfo(TournamentSummaries summaries, int playerId, CurrencyData currencyData, int breakMinutes, boolean shouldShortenNumbers) {
        TournamentInformationData informationData = summaries.getTournamentInformationData();
        if (informationData == null) {
            return;
        }
        this.currencyData = currencyData;
        this.shouldShortenNumbers = shouldShortenNumbers;
        prizePoolTextView.setText(currencyData.getUserFriendlyValue(informationData.getTotalPrizePool(), true));
        playersAdapter.notify(rankPlayers(informationData.getPlayerDatas()));
        // The prizes are copied into a new list so that sorting never reorders the message's own
        // list; a null prize list becomes an empty one.
        List<PrizesData> prizes = informationData.getPrizesDatas() != null ? new ArrayList<>(informationData.getPrizesDatas()) : new ArrayList<>();
        // Sorted by position ascending: positions 3, 1 and 2 become 1, 2 and 3.
        Collections.sort(prizes, (first, second) -> Integer.compare(first.getPosition(), second.getPosition()));
        prizesAdapter.notify(prizes);
    }

    /**
     * Players with chips come first, most chips first, then busted players by finishing place;
     * players with neither (before the start) keep the server's order at the end.
     */
    private List<TournamentInformationData.Players> rankPlayers(List<TournamentInformationData.Players> players) {
        List<TournamentInformationData.Players> ranked = new ArrayList<>();
        if (players == null) {
            return ranked;
        }
        // Null entries are dropped here, so comparePlayers never receives null.
        for (TournamentInformationData.Players player : players) {
            if (player != null) {
                ranked.add(player);
            }
        }
        // Collections.sort is stable, so players that comparePlayers ranks as equal stay in the
        // order they arrived.
        Collections.sort(ranked, this::comparePlayers);
        return ranked;
    }

    /**
     * Example: A with 500 chips, B with 1200, C busted in 7th, D busted in 9th, and E with no
     * chips and no place rank as B, A, C, D, E.
     */
    private int comparePlayers(TournamentInformationData.Players first, TournamentInformationData.Players second) {
        int firstGroup = getRankGroup(first);
        int secondGroup = getRankGroup(second);
        if (firstGroup != secondGroup) {
            return Integer.compare(firstGroup, secondGroup);
        }
        if (firstGroup == 0) {
            // The arguments are swapped so that more chips sort first.
            return Integer.compare(second.getNbChips(), first.getNbChips());
        }
        if (firstGroup == 1) {
            return Integer.compare(first.getPositionEnded(), second.getPositionEnded());
        }
        // Group 2 players compare as equal, so the stable sort leaves them in their incoming
        // order.
        return 0;
    }

    private int getRankGroup(TournamentInformationData.Players player) {
        if (player.getNbChips() > 0) {
            return 0;
        }
        // A player with no chips and no finishing place above zero falls into the last group.
        return player.getPositionEnded() > 0 ? 1 : 2;
    }

    private void onBindPlayer(PlayerItemHolderFactory.ItemViewHolder holder, TournamentInformationData.Players player, int position) {
        holder.name.setText(player.getName());
        if (player.getNbChips() > 0) {
            // Players with chips come first in the ranked list, so the row index plus one is their
            // chip rank: the third row shows "3".
            holder.position.setText(String.valueOf(position + 1));
            holder.chips.setText(FormattingUtil.getFormattedValue(player.getNbChips(), shouldShortenNumbers));
        } else {
            // Busted players show their finishing place instead of a row number, or the
            // placeholder if they have none.
            holder.position.setText(player.getPositionEnded() > 0 ? String.valueOf(player.getPositionEnded()) : NO_VALUE);
            holder.chips.setText(NO_VALUE);
        }
    }

    /**
     * A prize can combine chips with tickets and points; the parts present are joined with " + ".
     */
    private void onBindPrize(PrizeItemHolderFactory.ItemViewHolder holder, PrizesData prize) {
        holder.position.setText(FormattingUtil.formatOrderNumber(prize.getPosition()));
        List<String> parts = new ArrayList<>();
        if (prize.getChips() != null && prize.getChips().getAmount() > 0) {
            // A chip prize is an amount of money, so it goes through the tournament currency's
            // formatting.
            parts.add(currencyData.getUserFriendlyValue(prize.getChips().getAmount(), true));
        }
        if (prize.getTickets() != null && prize.getTickets().getNumberOfTickets() > 0) {
            parts.add(getString(R.string.tickets_with_amount, prize.getTickets().getNumberOfTickets()));
        }
        if (prize.getExternalPoints() != null && prize.getExternalPoints().getNumberOfPoints() > 0) {
            parts.add(getString(R.string.points_with_amount, prize.getExternalPoints().getNumberOfPoints()));
        }
        if (prize.getExternalTickets() != null && prize.getExternalTickets().getNumberOfTickets() > 0) {
            parts.add(getString(R.string.external_tickets_with_amount, prize.getExternalTickets().getNumberOfTickets()));
        }
        // Example: a prize of 100 in chips plus 2 tickets shows the formatted amount, then " + ",
        // then the tickets text; a prize with no positive part shows "-".
        holder.prize.setText(parts.isEmpty() ? NO_VALUE : TextUtils.join(" + ", parts));
    }
}
