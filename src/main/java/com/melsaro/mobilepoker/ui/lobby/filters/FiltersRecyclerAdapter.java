/*
 * Builds and refreshes the flat row list behind the lobby filter screen. updateTypeAndFilters
 * stores the current Filters and page settings and passes a freshly built list to the base
 * adapter's notify. resetData rebuilds from those stored values, and updateItem copies one
 * category's current value from a Filters object into its header row. Each category contributes a
 * header row carrying the current choice, followed by option rows whose parentId is the category
 * id; the privacy group is added only under certain page settings.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.LobbyFilterSettings;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;

import java.util.ArrayList;
import java.util.List;

public class FiltersRecyclerAdapter extends ExpandableRecyclerAdapter<FilterItem> {


    /**
     * Kept from the last updateTypeAndFilters call so resetData can rebuild without arguments;
     * filters and lobbyFilterSettings start null.
     */
    private Filters filters;
    private boolean isPlayNowAndRingPage;
    private LobbyFilterSettings lobbyFilterSettings;

    public FiltersRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<FilterItem> viewBinder) {
        super(itemHolderFactory, viewBinder);
    }

    public void updateTypeAndFilters(Filters filters, boolean isPlayNowAndRingPage, LobbyFilterSettings lobbyFilterSettings) {
        this.filters = filters;
        this.isPlayNowAndRingPage = isPlayNowAndRingPage;
        this.lobbyFilterSettings = lobbyFilterSettings;

        notify(getFilterItems(filters, isPlayNowAndRingPage, lobbyFilterSettings));
    }

    /**
     * Regenerates all rows from the stored Filters, dropping any changes made to the rows since.
     * It needs a prior updateTypeAndFilters, because getFilterItems reads filters directly.
     */
    public void resetData() {
        notify(getFilterItems(filters, isPlayNowAndRingPage, lobbyFilterSettings));
    }

    /**
     * Expects a category header row, whose itemId is a category id. It refreshes that header's
     * value from filters, then passes filterValue and the row to the base adapter's two-argument
     * updateItem. itemIds outside 0 to 4 throw.
     */
    public void updateItem(int filterValue, Filters filters, FilterItem filterItem) {
        switch (filterItem.ItemId) {
            case Filters.LIMIT_ID:
                filterItem.filterValue = filters.getLimit();
                break;
            case Filters.SPEED_ID:
                filterItem.filterValue = filters.getSpeed();
                break;
            case Filters.STAKE_ID:
                filterItem.filterValue = filters.getStake();
                break;
            case Filters.PRIVACY_ID:
                // The privacy header stores 1 when private tables are shown and 0 otherwise, the
                // same codes as the two privacy option rows.
                filterItem.filterValue = filters.isShowPrivate() ? 1 : 0;
                break;
            case Filters.VARIANT_ID:
                filterItem.filterValue = filters.getVariant();
                break;
            default:
                throw new IllegalArgumentException("Must implement new variant id!");
        }
        updateItem(filterValue, filterItem);
    }

    /**
     * The order of the add calls is the on-screen order, and each header is added directly before
     * its own options.
     */
    private List<FilterItem> getFilterItems(Filters filters, boolean isPlayNowAndRingPage, LobbyFilterSettings lobbyFilterSettings) {
        ArrayList<FilterItem> filterItems = new ArrayList<>();

        // The header's itemId is the category id that updateItem switches on and that this group's
        // options use as parentId.
        filterItems.add(new FilterItem(R.string.game_type, Filters.VARIANT_ID, filters.getVariant(), -1));
        createVariantFilterOptions(filterItems);

        filterItems.add(new FilterItem(R.string.limit, Filters.LIMIT_ID, filters.getLimit(), -1));
        createLimitFilterOptions(filterItems);

        filterItems.add(new FilterItem(R.string.speed, Filters.SPEED_ID, filters.getSpeed(), -1));
        createSpeedFilterOptions(filterItems);

        filterItems.add(new FilterItem(R.string.stake, Filters.STAKE_ID, filters.getStake(), -1));
        createStakeFilterOptions(filterItems);

        // lobbyFilterSettings is read only when isPlayNowAndRingPage is false, so it may be null
        // on that page. The privacy rows also need isShowPrivacy true and
        // isShowPrivateTablesInMainLobby false.
        if (!isPlayNowAndRingPage && lobbyFilterSettings.isShowPrivacy() && !lobbyFilterSettings.isShowPrivateTablesInMainLobby()) {
            filterItems.add(new FilterItem(R.string.privacy, Filters.PRIVACY_ID, filters.isShowPrivate() ? 1 : 0, -1));
            createPrivacyFilterOptions(filterItems);
        }

        return filterItems;
    }

    /**
     * Variant option itemIds run 0 to 28 in display order and are independent of the variant codes
     * they carry. The four group titles are sub-headers with the enabled flag off, while the Any
     * and mixed-table rows are sub-headers with it on.
     */
    private void createVariantFilterOptions(ArrayList<FilterItem> filterItems) {
        filterItems.add(new FilterItem(0, Filters.FILTER_VARIANT_ANY, Filters.VARIANT_ID, true, true));

        filterItems.add(new FilterItem(1, Filters.FILTER_HOLDEM_HEADER, Filters.VARIANT_ID, true, false));
        filterItems.add(new FilterItem(2, Filters.FILTER_VARIANT_TEXAS_HOLDEM, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(3, Filters.FILTER_VARIANT_SIX_PLUS_HOLDEM, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(4, Filters.FILTER_VARIANT_TEXAS_HOLDEM_ROCK, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(5, Filters.FILTER_VARIANT_TEXAS_HOLDEM_CAP, Filters.VARIANT_ID));

        filterItems.add(new FilterItem(6, Filters.FILTER_OMAHA_HEADER, Filters.VARIANT_ID, true, false));
        filterItems.add(new FilterItem(7, Filters.FILTER_VARIANT_OMAHA, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(8, Filters.FILTER_VARIANT_OMAHA_HI_LO, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(9, Filters.FILTER_VARIANT_OMAHA3, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(10, Filters.FILTER_VARIANT_OMAHA5, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(11, Filters.FILTER_VARIANT_OMAHA5_HI_LO, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(12, Filters.FILTER_VARIANT_OMAHA6, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(13, Filters.FILTER_VARIANT_OMAHA7, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(14, Filters.FILTER_VARIANT_OMAHA_CAP, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(15, Filters.FILTER_VARIANT_OMAHA_5_CAP, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(16, Filters.FILTER_VARIANT_OMAHA_6_CAP, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(17, Filters.FILTER_VARIANT_OMAHA_7_CAP, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(18, Filters.FILTER_VARIANT_TRI_OMAHA, Filters.VARIANT_ID));


        filterItems.add(new FilterItem(19, Filters.FILTER_STUD_GAMES_HEADER, Filters.VARIANT_ID, true, false));
        filterItems.add(new FilterItem(20, Filters.FILTER_VARIANT_SEVEN_STUD, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(21, Filters.FILTER_VARIANT_SEVEN_STUD_HI_LO, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(22, Filters.FILTER_VARIANT_RAZZ, Filters.VARIANT_ID));

        filterItems.add(new FilterItem(23, Filters.FILTER_DRAW_GAMES_HEADER, Filters.VARIANT_ID, true, false));
        filterItems.add(new FilterItem(24, Filters.FILTER_VARIANT_BADUGI, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(25, Filters.FILTER_VARIANT_2_7_TRIPLE_DRAW, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(26, Filters.FILTER_VARIANT_FIVE_CARD_DRAW, Filters.VARIANT_ID));
        filterItems.add(new FilterItem(27, Filters.FILTER_VARIANT_BADEUCEY, Filters.VARIANT_ID));

        filterItems.add(new FilterItem(28, Filters.FILTER_VARIANT_MIX_TABLE, Filters.VARIANT_ID, true, true));
    }

    /**
     * Limit, stake and speed options number their itemIds from 1 and put the ANY sentinel first,
     * which setLimit, setStake and setSpeed turn into a cleared list.
     */
    private void createLimitFilterOptions(ArrayList<FilterItem> filterItems) {
        filterItems.add(new FilterItem(1, Filters.FILTER_LIMIT_ANY, Filters.LIMIT_ID));
        filterItems.add(new FilterItem(2, Filters.FILTER_LIMIT_NO, Filters.LIMIT_ID));
        filterItems.add(new FilterItem(3, Filters.FILTER_LIMIT_POT, Filters.LIMIT_ID));
        filterItems.add(new FilterItem(4, Filters.FILTER_LIMIT_FIXED, Filters.LIMIT_ID));
    }

    private void createStakeFilterOptions(ArrayList<FilterItem> filterItems) {
        filterItems.add(new FilterItem(1, Filters.FILTER_STAKE_ANY, Filters.STAKE_ID));
        filterItems.add(new FilterItem(2, Filters.FILTER_STAKE_MICRO, Filters.STAKE_ID));
        filterItems.add(new FilterItem(3, Filters.FILTER_STAKE_LOW, Filters.STAKE_ID));
        filterItems.add(new FilterItem(4, Filters.FILTER_STAKE_MED, Filters.STAKE_ID));
        filterItems.add(new FilterItem(5, Filters.FILTER_STAKE_HIGH, Filters.STAKE_ID));
    }

    private void createSpeedFilterOptions(ArrayList<FilterItem> filterItems) {
        filterItems.add(new FilterItem(1, Filters.FILTER_SPEED_ANY, Filters.SPEED_ID));
        // Fast, code 2, is listed before Normal, code 1.
        filterItems.add(new FilterItem(2, Filters.FILTER_SPEED_FAST, Filters.SPEED_ID));
        filterItems.add(new FilterItem(3, Filters.FILTER_SPEED_NORMAL, Filters.SPEED_ID));
    }

    private void createPrivacyFilterOptions(ArrayList<FilterItem> filterItems) {
        // Private, code 1, is listed before public, code 0.
        filterItems.add(new FilterItem(1, 1, Filters.PRIVACY_ID));
        filterItems.add(new FilterItem(2, 0, Filters.PRIVACY_ID));
    }
}
