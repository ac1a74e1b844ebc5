/*
 * Drives a sit-and-go lobby RecyclerView. initView builds a diffing adapter from the subclass's
 * item holder factory and the shared viewBinder; updateData turns server summaries into
 * TournamentUIData rows and hands them to that adapter. viewBinder sends tournament holders to
 * onBindItem, which fills each row, and sends empty holders to the inherited loading view.
 * initView must run before updateData or any binding, because it creates recyclerAdapter.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ColorInt;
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
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.stockUI.LoadingUIController;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;
import java.util.Locale;

public abstract class SitNGoFragmentUIController extends LoadingUIController<Void> {

    /**
     * Fixed at construction and sent with every open-details request.
     */
    private final TableType tableType;
    private RecyclerAdapterWithDiffer recyclerAdapter;

    final AbstractRecyclerViewBinder<RecyclerDifferItemData> viewBinder = new AbstractRecyclerViewBinder<RecyclerDifferItemData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerDifferItemData item) {
            // Holders of any other type are left unbound.
            if (holder instanceof SitNGoItemHolderFactory.CommonItemViewHolder) {
                onBindItem((SitNGoItemHolderFactory.CommonItemViewHolder) holder, (TournamentUIData) item);
            } else if (holder instanceof EmptyItemViewHolder) {
                onBindEmptyView((EmptyItemViewHolder) holder);
            }
        }

        @Override
        public int getItemType(int position) {
            // Casts every item, so the adapter list must hold only TournamentUIData; updateData
            // ensures this by building the list with makeFromTournamentSummaries.
            TournamentUIData item = (TournamentUIData) recyclerAdapter.getItem(position);
            // hidden tournaments are shown with the loading/empty view type
            if (item.getStatus2() == TourneyStatus.HIDDEN.getValue()) {
                return 6;
            }
            return 1;
        }
    };

    public SitNGoFragmentUIController(StockActivity stockActivity, TableType tableType) {
        super(stockActivity);
        this.tableType = tableType;
    }

    @Override
    public void initView(View fragmentView) {
        RecyclerView recyclerView = fragmentView.findViewById(R.id.table_item_list_recycler_view);
        // recyclerAdapter exists only after this line, so calling updateData or getItemType before
        // initView throws a NullPointerException.
        recyclerAdapter = new RecyclerAdapterWithDiffer(getItemHolderFactory(), viewBinder);
        recyclerView.setAdapter(recyclerAdapter);

        setupRecyclerView(recyclerView, fragmentView.getContext());
    }

    protected abstract ItemHolderFactory getItemHolderFactory();

    protected void onBindItem(SitNGoItemHolderFactory.CommonItemViewHolder holder, TournamentUIData itemData) {
        // A new listener on each bind captures this row's id, so a recycled holder never opens the
        // previous tournament.
        holder.itemContainer.setOnClickListener(v -> onItemClick(itemData.getId()));

        Context context = holder.itemContainer.getContext();
        holder.tableName.setText(itemData.getName());

        // Maps the row's colour code to a colour resource, then resolves it to an ARGB value for
        // the name text.
        int lobbyColorId = PokerUtil.getLobbyColorId(itemData.getColor(), holder.tableName.getContext());
        @ColorInt int color = holder.tableName.getContext().getResources().getColor(lobbyColorId);
        holder.tableName.setTextColor(color);
        // Shows registered players over maximum players, e.g. 5 registered of 9 gives 5/9.
        holder.playerNumber.setText(String.format(Locale.getDefault(), "%d/%d", itemData.getNbPlayerRegistered(), itemData.getMaxPlayers()));

        setBuyInTitle(itemData, holder.buyIn);

        holder.limit.setText(PokerUtil.getLimitTitle(context, itemData.getLimit()));

        // The variant code is turned into a string resource id through the filter tables, then
        // into text.
        int resIdForFilterValue = Filters.getResIdForFilterValue(itemData.getVariant(), Filters.VARIANT_ID);
        Resources resources = holder.itemView.getContext().getResources();
        String variantTitle = resources.getString(resIdForFilterValue);
        holder.variant.setText(variantTitle);

        // Maps the raw status code to a TourneyStatus and sets the matching label for the six
        // listed statuses.
        switch (TourneyStatus.getByValue(itemData.getStatus2())) {
            case ANNOUNCED:
                holder.status.setText(R.string.lobby_status_announced);
                break;

            case REGISTRATION_OPEN:
                holder.status.setText(R.string.lobby_status_open);
                break;

            case RUNNING_REGISTRATION_CLOSED:
                holder.status.setText(R.string.lobby_status_running);
                break;

            case RUNNING_WITH_LATE_REGISTRATION:
                holder.status.setText(R.string.lobby_status_running_late);
                break;

            case COMPLETED:
                holder.status.setText(R.string.lobby_status_completed);
                break;

            case CANCELED:
                holder.status.setText(R.string.lobby_status_canceled);
                break;
        }


        // Registration takes priority over a ticket: a registered user who also holds a ticket
        // sees the checkmark.
        if (itemData.getImRegistered()) {
            holder.registeredOrTicketIcon.setImageResource(R.drawable.checkmark);
            holder.registeredOrTicketIcon.setVisibility(View.VISIBLE);
        } else if (itemData.hasTicketForTournament()) {
            holder.registeredOrTicketIcon.setImageResource(R.drawable.ticket);
            holder.registeredOrTicketIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // with or without an icon.
            holder.registeredOrTicketIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Delegates to the inherited loading view setup for holders of the empty item type.
     */
    private void onBindEmptyView(EmptyItemViewHolder mRegisteredHolder) {
        super.setUpLoadingView(mRegisteredHolder);
    }

    /**
     * Vertical list with a divider between rows, oriented like the layout manager.
     */
    void setupRecyclerView(RecyclerView recyclerView, Context context) {
        // Declares that adapter changes never change the RecyclerView's own size, so it can skip
        // relayout of itself on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Ticket-only tournaments show a fixed label instead of an amount; all others show the buy-in
     * title prepared in TournamentUIData.
     */
    protected void setBuyInTitle(TournamentUIData itemData, PokerTextView buyIn) {
        if (itemData.isRegistrationOnlyTickets()) {
            buyIn.setText(buyIn.getContext().getString(R.string.ticket_only));

        } else {

            buyIn.setText(itemData.getBuyInTitle());

        }
    }

    /**
     * Does nothing; lists are updated through the four-argument overload below.
     */
    @Override
    public void updateData(Void update) {
    }

    /**
     * Asks the activity, through a local message, to open details for the tapped tournament.
     */
    void onItemClick(int tournamentId) {
        stockActivity.sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType));
    }

    /**
     * Rebuilds every row from scratch on each call, with the activity as Context, and passes
     * enforceUpdate through to the adapter unchanged.
     */
    public void updateData(List<TournamentSummaries> tournamets, CurrencyData defaultCurrency, List<Ticket> ticketList, boolean enforceUpdate) {
        List<RecyclerDifferItemData> items = TournamentUIData.makeFromTournamentSummaries(tournamets, defaultCurrency, stockActivity, ticketList);
        recyclerAdapter.updateList(items, enforceUpdate);
    }
}
