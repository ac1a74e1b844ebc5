/*
 * Builds the list of tables for a running tournament from the information the details screen
 * passes to tournamentInfo. It collects the distinct table ids of players who have chips, wraps
 * each id with the summaries and hands the list to the adapter. Binding a row scans the players
 * again to count those at that table and to find their largest and smallest stacks. Tapping a row
 * casts the hosting activity to the tournament details activity and asks it to open that table.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.TournamentDetailsTabFragment;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Tables tab of the tournament details: one row per table that still seats players with chips.
 * Tapping a row opens that table, the same way the details screen opens the member's own table.
 */
public class TournamentDetailsTablesFragment extends TournamentDetailsTabFragment {

    private ListRecyclerAdapter<TournamentDetailsTableData> recyclerAdapter;
    /**
     * Set by each tournamentInfo call before the list is rebuilt, so rows bound afterwards use the
     * current setting.
     */
    private boolean shouldShortenNumbers;

    /**
     * Only table rows need binding; the empty placeholder already carries its message from the
     * factory.
     */
    private final AbstractRecyclerViewBinder<TournamentDetailsTableData> viewBinder = new AbstractRecyclerViewBinder<TournamentDetailsTableData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, TournamentDetailsTableData item) {
            if (holder instanceof TableItemHolderFactory.ItemViewHolder) {
                onBindTable((TableItemHolderFactory.ItemViewHolder) holder, item);
            }
        }
    };

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tournament_details_tables_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerAdapter = new ListRecyclerAdapter<>(new TableItemHolderFactory(), viewBinder);
        // setupList is inherited from the tab fragment; tournamentInfo notifies the adapter
        // created on the line above.
        setupList(view.findViewById(R.id.tablesRecyclerView), recyclerAdapter);
        return view;
    }

    /**
     * Tables are taken from the players' table ids, counting only players with chips; the list
     * is ordered by table id.
     */
    @Override
    public void tournamentInfo(TournamentSummaries summaries, int playerId, CurrencyData currencyData, int breakMinutes, boolean shouldShortenNumbers) {
        TournamentInformationData informationData = summaries.getTournamentInformationData();
        // Without player information the previous list stays as it is and the shortening setting
        // is not updated.
        if (informationData == null) {
            return;
        }
        this.shouldShortenNumbers = shouldShortenNumbers;
        // A TreeSet drops duplicates, since several players share a table, and iterates in
        // ascending order. For example, players at tables 7, 3 and 7 give rows for table 3 and
        // table 7.
        TreeSet<Integer> tableIds = new TreeSet<>();
        if (informationData.getPlayerDatas() != null) {
            for (TournamentInformationData.Players player : informationData.getPlayerDatas()) {
                // Null entries, players with no chips and table ids of zero or less are left out.
                if (player != null && player.getNbChips() > 0 && player.getIdTable() > 0) {
                    tableIds.add(player.getIdTable());
                }
            }
        }
        List<TournamentDetailsTableData> tables = new ArrayList<>();
        for (int tableId : tableIds) {
            TournamentDetailsTableData tableData = new TournamentDetailsTableData();
            // Each row keeps the whole summaries, so binding can read the players again without
            // another lookup.
            tableData.setTournamentSummaries(summaries);
            tableData.setTableId(tableId);
            tables.add(tableData);
        }
        // When no player qualifies, the adapter receives an empty list.
        recyclerAdapter.notify(tables);
    }

    private void onBindTable(TableItemHolderFactory.ItemViewHolder holder, TournamentDetailsTableData tableData) {
        int playersCount = 0;
        int largestStack = 0;
        // Starts at the largest int so the first counted stack replaces it through Math.min.
        int smallestStack = Integer.MAX_VALUE;
        TournamentInformationData informationData = tableData.getTournamentSummaries().getTournamentInformationData();
        for (TournamentInformationData.Players player : informationData.getPlayerDatas()) {
            // Uses the same filter as tournamentInfo, so the count matches the players that made
            // this table appear. For example, stacks of 1200, 800 and 0 at this table give 2
            // players, a largest stack of 1200 and a smallest of 800.
            if (player != null && player.getIdTable() == tableData.getTableId() && player.getNbChips() > 0) {
                playersCount++;
                largestStack = Math.max(largestStack, player.getNbChips());
                smallestStack = Math.min(smallestStack, player.getNbChips());
            }
        }
        holder.tableName.setText(getString(R.string.table_with_number, tableData.getTableId()));
        holder.players.setText(String.valueOf(playersCount));
        holder.largestStack.setText(FormattingUtil.getFormattedValue(largestStack, shouldShortenNumbers));
        holder.smallestStack.setText(FormattingUtil.getFormattedValue(smallestStack, shouldShortenNumbers));
        // The listener captures this row's data and is set on every bind, so a recycled row opens
        // the table it now shows.
        holder.itemView.setOnClickListener(v -> ((TournamentDetailsActivity) getStockActivity()).openTournamentTable(tableData));
    }
}
