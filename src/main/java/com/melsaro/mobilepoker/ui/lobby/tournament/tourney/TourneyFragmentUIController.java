/*
 * Drives the regular tournament lobby list. initView builds a diffing adapter from the subclass's
 * holder factory and the inline viewBinder. updateData turns server summaries into
 * TournamentUIData rows for that adapter. onBindItem fills each row, including a live countdown to
 * its start time. recyclerAdapter is created only in initView, so updateData and getItemType work
 * only after initView has run.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapterWithDiffer;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentUIData;
import com.melsaro.mobilepoker.ui.stockUI.LoadingUIController;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.Date;
import java.util.List;

abstract class TourneyFragmentUIController extends LoadingUIController<Void> {

    /**
     * Null until initView; updateData and getItemType dereference it.
     */
    private RecyclerAdapterWithDiffer recyclerAdapter;
    private final TourneyFragmentCallback tourneyFragmentCallback;

    /**
     * Routes each holder to its binder. Hidden-row holders match neither branch and stay unbound.
     */
    final AbstractRecyclerViewBinder<RecyclerDifferItemData> viewBinder = new AbstractRecyclerViewBinder<RecyclerDifferItemData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerDifferItemData item) {
            if (viewHolder instanceof TourneyItemHolderFactory.CommonItemViewHolder) {
                onBindItem((TourneyItemHolderFactory.CommonItemViewHolder) viewHolder, (TournamentUIData) item);
            } else if (viewHolder instanceof EmptyItemViewHolder) {
                onBindEmptyView((EmptyItemViewHolder) viewHolder);
            }
        }

        @Override
        public int getItemType(int position) {
            // Assumes every adapter item is a TournamentUIData. This method returns only 1 or 6,
            // which the holder factory maps to a regular row or a hidden empty-layout row.
            TournamentUIData tournamentUIData = (TournamentUIData) recyclerAdapter.getItem(position);
            // 6 = hidden item, 1 = regular item
            if (tournamentUIData.getStatus2() == TourneyStatus.HIDDEN.getValue()) {
                return 6;
            }
            return 1;
        }
    };

    TourneyFragmentUIController(StockActivity stockActivity, TourneyFragmentCallback tourneyFragmentCallback) {
        super(stockActivity);
        this.tourneyFragmentCallback = tourneyFragmentCallback;
    }

    @Override
    public void initView(View view) {
        // The adapter takes the subclass's factory, so orientation decides the row layouts while
        // binding stays here.
        recyclerAdapter = new RecyclerAdapterWithDiffer(getItemHolderFactory(), viewBinder);
        RecyclerView recyclerView = view.findViewById(R.id.table_item_list_recycler_view);
        recyclerView.setAdapter(recyclerAdapter);
        setupRecyclerView(recyclerView, view.getContext());
    }

    public void updateData(List<TournamentSummaries> tournamentsList, CurrencyData currencyData, List<Ticket> tickets, boolean filterChanged) {
        // Rebuilds the whole UI list from the summaries, currency and tickets on each call. The
        // adapter is left to diff it against the current one.
        List<RecyclerDifferItemData> uiTournaments = TournamentUIData.makeFromTournamentSummaries(tournamentsList, currencyData, stockActivity, tickets);
        recyclerAdapter.updateList(uiTournaments, filterChanged);
    }

    protected abstract ItemHolderFactory getItemHolderFactory();

    /**
     * Overridable hook for the buy-in cell; the base writes the preformatted title.
     */
    protected void setBuyInTitle(TournamentUIData tournamentUIData, PokerTextView buyInTV) {
        buyInTV.setText(tournamentUIData.getFormattedBuyInTitle());
    }

    protected void onBindItem(TourneyItemHolderFactory.CommonItemViewHolder holder, TournamentUIData item) {
        // The listener captures only the tournament id, so a tap opens details for the tournament
        // bound most recently.
        holder.itemContainer.setOnClickListener(view -> onItemClick(item.getId()));
        Context context = holder.itemContainer.getContext();
        holder.tableName.setText(item.getName());
        // Maps the item's color value to a color resource, then resolves it to an actual color for
        // the name text.
        int lobbyColorId = PokerUtil.getLobbyColorId(item.getColor(), holder.tableName.getContext());
        int color = holder.tableName.getContext().getResources().getColor(lobbyColorId);
        holder.tableName.setTextColor(color);
        holder.playerNumber.setText(String.valueOf(item.getNbPlayerRegistered()));
        setBuyInTitle(item, holder.buyIn);
        // guaranteed and date are null when the row layout lacks those ids, so they are written
        // only when present.
        if (holder.guaranteed != null) {
            holder.guaranteed.setText(item.getPrizeGuaranteed());
        }
        holder.limit.setText(PokerUtil.getLimitTitle(context, item.getLimit()));
        if (holder.date != null) {
            holder.date.setText(TournamentUtil.dateToLobbyString(TournamentUtil.parseDate(item.getDateStarting())));
        }
        int resIdForFilterValue = Filters.getResIdForFilterValue(item.getVariant(), Filters.VARIANT_ID);
        String variant = holder.itemView.getContext().getResources().getString(resIdForFilterValue);
        holder.variant.setText(variant);
        // Time from now to the parsed start date. Below, a positive value is treated as time still
        // left before the start.
        long difference = TournamentUtil.getTimeDifference(
                new Date(),
                TournamentUtil.parseDate(item.getDateStarting())
        );
        // Holders are recycled. Clearing the text and cancelling the old timer stops a previous
        // tournament's countdown from writing into this row.
        holder.timer.setText("");
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Hidden first so a recycled row does not keep an old icon. A registered player gets the
        // checkmark, and only otherwise does a ticket get the ticket icon.
        AndroidUtil.makeViewInvisible(holder.ticketOrRegisteredImageView);
        if (item.getImRegistered()) {
            AndroidUtil.showView(holder.ticketOrRegisteredImageView);
            holder.ticketOrRegisteredImageView.setImageResource(R.drawable.checkmark);
        } else if (item.hasTicketForTournament()) {
            AndroidUtil.showView(holder.ticketOrRegisteredImageView);
            holder.ticketOrRegisteredImageView.setImageResource(R.drawable.ticket);
        }
        // Once the start time has passed, the row shows a status word instead of a countdown. A
        // status with no case here leaves the timer text empty.
        if (difference <= 0) {
            switch (TourneyStatus.getByValue(item.getStatus2())) {
                case COMPLETED:
                    holder.timer.setText(context.getResources().getString(R.string.lobby_status_completed));
                    break;
                case REGISTRATION_OPEN:
                    holder.timer.setText(R.string.lobby_status_open);
                    break;
                case ANNOUNCED:
                    holder.timer.setText(R.string.lobby_status_announced);
                    break;
                case CANCELED:
                    holder.timer.setText(R.string.lobby_status_canceled);
                    break;
                case RUNNING_WITH_LATE_REGISTRATION:
                    holder.timer.setText(R.string.lobby_status_running_late);
                    break;
                case RUNNING_REGISTRATION_CLOSED:
                    holder.timer.setText(R.string.lobby_status_running);
                    break;
            }
        } else {
            // Counts down the remaining time, refreshing every 500 ms. For a start 90 000 ms away,
            // it prints the remaining time about every half second and then shows the
            // starting-soon text. The timer is stored on the holder so the next bind can cancel
            // it.
            holder.countDownTimer = new CountDownTimer(difference, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Stops ticking once the fragment is no longer added, so a detached screen's
                    // views are not updated.
                    if (!tourneyFragmentCallback.isFragmentAdded()) {
                        cancel();
                        return;
                    }
                    holder.timer.setText(TournamentUtil.printDifferenceForLobby(millisUntilFinished, context.getResources()));
                }

                @Override
                public void onFinish() {
                    holder.timer.setText(context.getString(R.string.starting_soon));
                }
            }.start();
        }
    }

    /**
     * The empty-list row reuses LoadingUIController's loading view setup.
     */
    private void onBindEmptyView(EmptyItemViewHolder viewHolder) {
        super.setUpLoadingView(viewHolder);
    }

    void setupRecyclerView(RecyclerView recyclerView, Context context) {
        // A vertical linear list whose dividers follow the layout manager's orientation.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    void onItemClick(int tournamentId) {
        // Asks the app to open the details of this tournament as a TOURNAMENT table type.
        stockActivity.sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, TableType.TOURNAMENT));
    }

    /**
     * The Void overload from LoadingUIController does nothing; list data arrives only through the
     * four-argument updateData.
     */
    @Override
    public void updateData(Void data) {
    }

    /**
     * Implemented by the hosting fragment so row timers can tell whether it is still attached.
     */
    public interface TourneyFragmentCallback {
        boolean isFragmentAdded();
    }
}
