/*
 * Drives the lobby filter drawer. init copies the Filters for each table type into filtersMap and
 * attaches a FiltersRecyclerAdapter to the filters recycler view. The anonymous binder sends each
 * row to one of two onBindItem overloads, chosen by holder type. Tapping an expandable row toggles
 * its children. Tapping an option row writes the value into the Filters for the current table
 * type, sends a LocalUpdateFilterRequest through the activity, then refreshes and collapses the
 * parent row. tableType picks which map entry is read, and updateFiltersType changes it. init must
 * run before the other methods, because it creates the adapter.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.model.LobbyFilterSettings;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FiltersUIController {

    private StockActivity stockActivity;
    private TableType tableType;
    private boolean isPlayNowEnabled;
    /**
     * Keyed by TableType.getValue() and filled only in init.
     */
    private final Map<Integer, Filters> filtersMap = new HashMap<>();
    private final ItemHolderFactory itemHolderFactory = new FilterHolderFactory();
    private LobbyFilterSettings lobbyFilterSettings;
    /**
     * Left padding in pixels for option rows that are not sub-headers; it is read once in init.
     */
    private int leftPadding24;
    private FiltersRecyclerAdapter filterItemsAdapter;

    private final AbstractRecyclerViewBinder<FilterItem> filterItemBinder = new AbstractRecyclerViewBinder<FilterItem>() {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, FilterItem item) {
            // Holders of any other type are left unbound.
            if (viewHolder instanceof FilterHolderFactory.FilterItemViewHolder) {
                onBindItem((FilterHolderFactory.FilterItemViewHolder) viewHolder, item);
            } else if (viewHolder instanceof FilterHolderFactory.ExpandableFilterItemViewHolder){
                onBindItem((FilterHolderFactory.ExpandableFilterItemViewHolder) viewHolder, item);
            }
        }
    };

    private void onBindItem(FilterHolderFactory.ExpandableFilterItemViewHolder holder, FilterItem item) {
        // A header row resolves its value text using its own ItemId as the filter category, while
        // option rows use ItemParentId.
        int filterValueResId = Filters.getResIdForFilterValue(item.filterValue, item.ItemId);
        holder.filterValue.setText(holder.itemView.getContext().getString(filterValueResId));
        holder.filterName.setText(holder.itemView.getContext().getString(item.filterNameId));
        // The arrow is reset to closed on every bind, because a recycled holder may still show
        // another row's open arrow.
        FiltersRecyclerAdapter.closeArrow(holder.filterExpandIcon);
        holder.filterItemContainer.setOnClickListener(v -> {
            // toggleItems reports whether the children are now shown: true draws the arrow open,
            // false draws it closed.
            if (filterItemsAdapter.toggleItems(holder.getLayoutPosition(), false)) {
                FiltersRecyclerAdapter.openArrow(holder.filterExpandIcon);
            } else {
                FiltersRecyclerAdapter.closeArrow(holder.filterExpandIcon);
            }
        });
    }

    private void onBindItem(FilterHolderFactory.FilterItemViewHolder holder, FilterItem item) {
        // Hidden options use GONE, so they take up no space in the list.
        holder.itemView.setVisibility(item.visible ? View.VISIBLE : View.GONE);
        int filterValueResId = Filters.getResIdForFilterValue(item.filterValue, item.ItemParentId);
        holder.filterValue.setText(holder.itemView.getContext().getString(filterValueResId));
        holder.filterValue.setEnabled(item.isSubHeaderEnabled);
        // Sub-headers sit flush left, and other options are indented by leftPadding24.
        holder.filterValue.setPadding(item.isSubHeader ? 0 : leftPadding24, 0, 0, 0);
        holder.filterValue.setOnClickListener(v -> {
            // Disabling the tapped view blocks repeat taps until the next bind restores it from
            // isSubHeaderEnabled.
            v.setEnabled(false);
            onOptionsItemClick(item);
            // The parent is found by ItemParentId, its row is redrawn with the current table
            // type's Filters, and then its children are collapsed; onOptionsItemClick must already
            // have written the value, or updateItem would show the old one.
            FilterItem parent = filterItemsAdapter.getParentItem(item.ItemParentId);
            int parentPos = filterItemsAdapter.getPositionForItem(parent);
            filterItemsAdapter.updateItem(parentPos, filtersMap.get(tableType.getValue()), parent);
            filterItemsAdapter.collapseItems(parentPos);
        });
    }

    private void onOptionsItemClick(FilterItem filterItem) {
        LocalUpdateFilterRequest request = (LocalUpdateFilterRequest) LocalUpdateFilterRequest.create();
        // Throws NullPointerException when the map has no entry for the current table type.
        Filters filters = Objects.requireNonNull(filtersMap.get(tableType.getValue()));
        // ItemParentId: 0 limit, 1 speed, 2 stake, 3 show private, 4 variant
        switch (filterItem.ItemParentId) {
            case 0:
                filters.setLimit(filterItem.filterValue);
                request.setLimit((filterItem.filterValue));
                break;
            case 1:
                filters.setSpeed(filterItem.filterValue);
                request.setSpeed((filterItem.filterValue));
                break;
            case 2:
                filters.setStake(filterItem.filterValue);
                request.setStake((filterItem.filterValue));
                break;
            case 3:
                // Show private is stored as a boolean: value 1 gives true, and any other value
                // gives false.
                filters.setShowPrivate(filterItem.filterValue == 1);
                request.setShowPrivate((filterItem.filterValue == 1));
                break;
            case 4:
                filters.setVariant(filterItem.filterValue);
                request.setVariant((filterItem.filterValue));
                break;
            default:
                // A category outside 0 to 4 throws here, before any request is sent.
                throw new IllegalArgumentException("Filter type not implemented!");
        }
        // The table type is taken from the Filters entry itself and mapped back through
        // TableType.getByValue.
        request.setTableType(TableType.getByValue(filters.getTableType()));
        stockActivity.sendLocalMessage(request);
    }

    public void init(StockActivity stockActivity, LobbyFilterSettings lobbyFilterSettings, boolean isPlayNowEnabled, Map<Integer, Filters> filtersMap, TableType tableType) {
        this.stockActivity = stockActivity;
        this.isPlayNowEnabled = isPlayNowEnabled;
        // Clearing first means a repeated init keeps no entries from an earlier map; putAll copies
        // the entries, so later changes to the caller's map are not seen, though the Filters
        // objects themselves are shared.
        this.filtersMap.clear();
        this.filtersMap.putAll(filtersMap);
        this.tableType = tableType;
        this.lobbyFilterSettings = lobbyFilterSettings;
        // getDimension returns pixels as a float, and the cast drops any fraction.
        leftPadding24 = (int) stockActivity.getResources().getDimension(R.dimen.view_padding_24);
        filterItemsAdapter = new FiltersRecyclerAdapter(itemHolderFactory, filterItemBinder);
        filterItemsAdapter.setMode(1);

        RecyclerView recyclerView = stockActivity.findViewById(R.id.filters_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(stockActivity));
        recyclerView.setAdapter(filterItemsAdapter);
    }

    public void updateFiltersType(TableType tableType) {
        this.tableType = tableType;
        // With an empty map nothing is updated. The entry for the new type is passed, and
        // play now shows only for RING.
        if (!filtersMap.isEmpty()) {
            filterItemsAdapter.updateTypeAndFilters(filtersMap.get(tableType.getValue()), isPlayNowEnabled && tableType == TableType.RING, lobbyFilterSettings);
        }
    }

    public void onDrawerClose(){
        // Resets the adapter data when the drawer closes; init must have run first.
        filterItemsAdapter.resetData();
    }

    /**
     * All three public methods are overridden with empty bodies, so callers can use this without
     * init, and nothing is drawn or sent.
     */
    public static class Null extends FiltersUIController {
        @Override
        public void init(StockActivity stockActivity, LobbyFilterSettings lobbyFilterSettings, boolean isPlayNowEnabled, Map<Integer, Filters> filtersMap, TableType tableType) {
        }

        @Override
        public void updateFiltersType(TableType tableType) {
        }

        @Override
        public void onDrawerClose(){
        }
    }
}
