/*
 * Shows the blind levels of the tournament whose details are open. On each service connection it
 * reads the number-shortening setting and, when summaries exist for the active details id, sends a
 * blind information request. The answer arrives through blindInformation, which copies it, sorts
 * it by start minute and hands it to the adapter. The binder fills each row and reads the
 * following row to work out the duration. It fills the empty row according to whether any answer
 * has come yet.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BlindInformationRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.TournamentDetailsTabFragment;
import com.melsaro.mobilepoker.ui.service.controlers.BlindCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Structure tab of the tournament details: the blind levels, asked from the server each time the
 * service connects.
 */
public class TournamentDetailsStructureFragment extends StockFragment implements BlindCallback {

    /**
     * Shown for a missing ante and in place of the last level's duration.
     */
    private static final String NO_VALUE = "-";

    private ListRecyclerAdapter<BlindData> recyclerAdapter;
    /**
     * Copied from the settings on each connection; rows bound before the first connection use
     * false.
     */
    private boolean shouldShortenNumbers;
    /**
     * False until the first blind list arrives; the empty row shows a progress bar until then.
     */
    private boolean blindsReceived;

    /**
     * Dispatches on the holder class the factory built, so blind rows and the empty placeholder
     * share one binder.
     */
    private final AbstractRecyclerViewBinder<BlindData> viewBinder = new AbstractRecyclerViewBinder<BlindData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, BlindData item, int position) {
            if (holder instanceof BlindLevelItemHolderFactory.ItemViewHolder) {
                onBindBlindLevel((BlindLevelItemHolderFactory.ItemViewHolder) holder, item, position);
            } else if (holder instanceof EmptyItemViewHolder) {
                onBindEmptyView((EmptyItemViewHolder) holder);
            }
        }
    };

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tournament_details_structure_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerAdapter = new ListRecyclerAdapter<>(new BlindLevelItemHolderFactory(), viewBinder);
        // The list setup is shared with the other details tabs through the tab fragment's static
        // helper.
        TournamentDetailsTabFragment.setupList(view.findViewById(R.id.blindsRecyclerView), recyclerAdapter);
        return view;
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        shouldShortenNumbers = data.getSettings().shouldShortenNumbers();
        TournamentSummaries summaries = data.getAnyTournamentSummaries(data.getActiveTableDetailsSummariesId());
        // Without summaries for the active details id no request goes out, blindsReceived stays
        // false and the empty row keeps its progress bar.
        if (summaries != null) {
            sendMessage(BlindInformationRequest.create(summaries.getId()));
        }
    }

    @Override
    public void blindInformation(List<BlindData> values) {
        blindsReceived = true;
        // Copies into a new list so sorting never reorders the caller's list. A null answer is
        // treated like an empty one, and because blindsReceived is already true, an empty row
        // bound afterwards shows its message instead of the progress bar.
        List<BlindData> blinds = values != null ? new ArrayList<>(values) : new ArrayList<>();
        // Ordered by start minute because each duration is the gap to the next row. For example,
        // levels starting at 0, 15 and 30 show 15, 15 and the dash.
        Collections.sort(blinds, (first, second) -> Integer.compare(first.getPeriodStartMinutes(), second.getPeriodStartMinutes()));
        recyclerAdapter.notify(blinds);
    }

    /**
     * A level lasts until the next one starts, so the last level has no duration. Big blind is
     * twice the stored blind.
     */
    private void onBindBlindLevel(BlindLevelItemHolderFactory.ItemViewHolder holder, BlindData blind, int position) {
        holder.level.setText(String.valueOf(blind.getPeriod()));
        // A stored blind of 50 shows as 50/100; both halves use the same shortening setting.
        holder.blinds.setText(FormattingUtil.getFormattedValue(blind.getBlind(), shouldShortenNumbers) + "/"
                + FormattingUtil.getFormattedValue(blind.getBlind() * 2, shouldShortenNumbers));
        // An ante of zero or less shows the dash.
        holder.ante.setText(blind.getAnte() > 0 ? FormattingUtil.getFormattedValue(blind.getAnte(), shouldShortenNumbers) : NO_VALUE);
        // The following row's start minute ends this level; a null result takes the dash branch.
        BlindData nextBlind = recyclerAdapter.getItem(position + 1);
        if (nextBlind != null) {
            // For example, this level at minute 20 and the next at minute 40 pass 20 to the minute
            // string.
            holder.duration.setText(getString(R.string.minute, nextBlind.getPeriodStartMinutes() - blind.getPeriodStartMinutes()));
        } else {
            holder.duration.setText(NO_VALUE);
        }
    }

    private void onBindEmptyView(EmptyItemViewHolder holder) {
        // Before the first answer only the progress bar is made visible; the title keeps whatever
        // the holder started with.
        if (blindsReceived) {
            holder.title.setText(R.string.no_blind_structure_available);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
