/*
 * Drives the lobby's ring-table list. initView builds a two-list adapter from the subclass's
 * holder factory and a shared binder. Later, updateBannersAndData feeds it table rows made from
 * server summaries plus banners filtered for this orientation. The binder sends each row to the
 * subclass's onBindItem, to the banner controller, or to the loading-view setup, depending on the
 * holder type. A row click either opens the mixed-table dialog or sends a local join request.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.banner.BannerViewController;
import com.melsaro.mobilepoker.ui.banner.BannerViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.TwoListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.dialogs.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.LoadingUIController;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared ring-table list logic: table rows with banners interleaved; subclasses supply the row
 * factory, the banner positions they show and the orientation-specific binding.
 */
public abstract class RingGameFragmentUIController extends LoadingUIController<Void> {

    /**
     * Made once in the constructor; it filters banners in updateBannersAndData and binds every
     * banner row of this list.
     */
    private final BannerViewController bannerViewController;
    /**
     * Null until initView assigns it.
     */
    private TwoListRecyclerAdapter recyclerAdapter;

    /**
     * Routes each holder type to its binder; any other holder type is left unbound.
     */
    private final AbstractRecyclerViewBinder<RecyclerDifferItemData> viewBinder = new AbstractRecyclerViewBinder<RecyclerDifferItemData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerDifferItemData item) {
            // Each cast of item relies on the adapter pairing holder and data: RingUIData for
            // table rows and BannerUIData for banner rows.
            if (holder instanceof RingItemHolderFactory.CommonItemViewHolder) {
                onBindItem((RingItemHolderFactory.CommonItemViewHolder) holder, (RingUIData) item);
            } else if (holder instanceof BannerViewHolder) {
                bannerViewController.onBindViewHolder((BannerViewHolder) holder, (BannerUIData) item);
            } else if (holder instanceof EmptyItemViewHolder) {
                // Empty-list rows are handed to setUpLoadingView instead of carrying data.
                setUpLoadingView((EmptyItemViewHolder) holder);
            }
        }
    };

    public RingGameFragmentUIController(StockActivity stockActivity) {
        super(stockActivity);
        bannerViewController = new BannerViewController(stockActivity);
    }

    /**
     * The adapter is created here, so updateBannersAndData must not be called before initView.
     */
    @Override
    public void initView(View fragmentView) {
        RecyclerView recyclerView = fragmentView.findViewById(R.id.table_item_list_recycler_view);
        // The factory decides which view holder each row gets, and the shared viewBinder fills it,
        // so subclasses only supply layouts and per-row binding.
        recyclerAdapter = new TwoListRecyclerAdapter(getItemHolderFactory(), viewBinder);
        recyclerView.setAdapter(recyclerAdapter);

        final Context context = fragmentView.getContext();
        // setHasFixedSize tells RecyclerView that adapter changes never change the list's own
        // bounds, which saves a relayout on each update.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Dividers follow the layout manager's orientation, which is vertical by default.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, linearLayoutManager.getOrientation()));
    }

    protected abstract ItemHolderFactory getItemHolderFactory();

    /**
     * Banner positions (BannerData.getPosition) this orientation shows.
     */
    protected abstract List<String> getFiltersForBanners();

    /**
     * Called for every table row; setCommonFields and setupIcons are helpers for it.
     */
    protected abstract void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingUIData itemData);

    /**
     * Binds the views every row layout has and the row click.
     */
    protected void setCommonFields(RingItemHolderFactory.CommonItemViewHolder holder, RingUIData itemData) {
        // The listener is replaced on every bind, so a recycled row always opens the table it
        // currently shows.
        holder.itemContainer.setOnClickListener(v -> onItemClick(itemData));

        final Context context = holder.tableName.getContext();
        holder.tableName.setText(itemData.getName());
        // PokerUtil maps the server's colour value to a colour resource id, which is then resolved
        // against the row's context.
        holder.tableName.setTextColor(context.getResources().getColor(PokerUtil.getLobbyColorId(itemData.getColor(), context)));
        // Seated/max, e.g. "3/9".
        holder.playerNumber.setText(String.format(Locale.getDefault(), "%d/%d", itemData.getPlayerCount(), itemData.getMaxPlayers()));
        holder.blinds.setText(itemData.getBlinds());
    }

    /**
     * Every icon is set to VISIBLE or GONE on each bind, so a recycled row never keeps an icon of
     * another table.
     */
    protected void setupIcons(RingUIData itemData, ViewGroup gameIconsContainer) {
        gameIconsContainer.findViewById(R.id.lobby_icon_fast).setVisibility(itemData.isFast() ? View.VISIBLE : View.GONE);
        gameIconsContainer.findViewById(R.id.lobby_icon_bounty).setVisibility(itemData.hasRingBounty() ? View.VISIBLE : View.GONE);
        gameIconsContainer.findViewById(R.id.lobby_icon_straddle).setVisibility(itemData.isStraddle() ? View.VISIBLE : View.GONE);
        gameIconsContainer.findViewById(R.id.lobby_icon_jackpot).setVisibility(itemData.hasJackpot() ? View.VISIBLE : View.GONE);
    }

    /**
     * A mixed-game table first shows its variants, whose take-seat button joins; any other table
     * is joined at once. The service answers a join with the password dialog or the table screen.
     */
    void onItemClick(RingUIData itemData) {
        // Only the mixed-table variant takes the dialog path; every other value, including unknown
        // ones, joins directly.
        if (itemData.getVariant() == Filters.FILTER_VARIANT_MIX_TABLE) {
            stockActivity.showPokerDialog(MixTableDetailsDialog.class, MixTableDetailsDialog.makeBundle(itemData.getId(), true));
        } else {
            // The join is sent as a local message with the table type fixed to RING.
            stockActivity.sendLocalMessage(LocalJoinTableRequest.create(itemData.getId(), TableType.RING));
        }
    }

    /**
     * Rebuilds all rows and puts a banner of this orientation after every bannersMobilesEvery
     * tables; 0 or less shows no banners. doNotDelay clears the list first instead of diffing.
     */
    public void updateBannersAndData(List<BannerData> banners, int bannersMobilesEvery, List<RingSummariesData> ringSummaries,
                                     CurrencyData defaultCurrency, boolean doNotDelay) {
        // Table rows are rebuilt from the summaries on every call, with the default currency
        // passed on to RingUIData.
        final List<RecyclerDifferItemData> tables = RingUIData.makeFromRingSummaries(ringSummaries, defaultCurrency);
        // A null banner list or an interval of 0 or less gives an empty banner list, so the
        // adapter gets tables only. For example, five banners with bannersMobilesEvery 0 still
        // show none.
        final List<RecyclerDifferItemData> bannerItems = bannersMobilesEvery > 0 && banners != null
                ? bannerViewController.filterBanners(banners, getFiltersForBanners())
                : new ArrayList<>();
        // The adapter does the interleaving and chooses between diffing and clearing, based on
        // doNotDelay.
        recyclerAdapter.updateList(tables, bannerItems, bannersMobilesEvery, doNotDelay);
    }

    /**
     * Unused; the list is refreshed through updateBannersAndData.
     */
    @Override
    public void updateData(Void data) {
    }

    /**
     * Used before the fragment creates its controller; nothing here touches views.
     */
    public static class Null extends RingGameFragmentUIController {

        /**
         * Passes a null activity to the superclass and to the banner controller.
         */
        public Null() {
            super(null);
        }

        @Override
        public void initView(View fragmentView) {
        }

        @Override
        protected ItemHolderFactory getItemHolderFactory() {
            // No factory is needed because the empty initView never builds an adapter.
            return null;
        }

        @Override
        protected List<String> getFiltersForBanners() {
            // Returns an empty list rather than null, so a caller that reads the banner filters
            // finds nothing to match.
            return new ArrayList<>();
        }

        @Override
        protected void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingUIData itemData) {
        }

        @Override
        public void updateBannersAndData(List<BannerData> banners, int bannersMobilesEvery, List<RingSummariesData> ringSummaries,
                                         CurrencyData defaultCurrency, boolean doNotDelay) {
        }

        /**
         * Starting and stopping the load timer have no effect here.
         */
        @Override
        public void startLoadTimer() {
        }

        @Override
        public void stopLoadTimer() {
        }
    }
}
