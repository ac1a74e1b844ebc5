/*
 * Creates the view holders for the ring-table list and defines the holders for its rows.
 * createItemViewHolder handles only the empty-list and banner types and throws for any other, so
 * table rows must come from a subclass override. CommonItemViewHolder looks up the views every row
 * shares, and the landscape and portrait holders add their own columns.
 * RingGameFragmentUIController casts to CommonItemViewHolder when it binds a table row.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.banner.BannerItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Builds the rows of the ring-table list: the empty/loading row and the banner rows here, the
 * table rows (view type 1) in the orientation subclasses from getItemLayout.
 */
public abstract class RingItemHolderFactory implements ItemHolderFactory {

    /**
     * One banner factory per holder factory; it is used only for the banner view type.
     */
    private final BannerItemHolderFactory bannerItemHolderFactory = new BannerItemHolderFactory();

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.EMPTY_LIST:
                // The empty row carries the no-tables text.
                return new EmptyItemViewHolder(parent, R.string.no_tables_available);
            case RecyclerItemType.BANNER_ITEM:
                return bannerItemHolderFactory.createItemViewHolder(parent, viewType);
            default:
                // Any other type, including the table-row type, ends here unless a subclass
                // handles it first.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Layout resource for the table rows of this orientation.
     */
    @LayoutRes
    protected abstract int getItemLayout();

    /**
     * Views that every ring row layout has.
     */
    protected static class CommonItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root of the row; the controller sets the click listener on it.
         */
        final View itemContainer;
        final PokerTextView tableName;
        final PokerTextView playerNumber;
        final PokerTextView blinds;

        public CommonItemViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the layout lacks, so every ring row layout needs
            // these four ids for setCommonFields to work.
            itemContainer = itemView.findViewById(R.id.ring_lobby_item_container);
            tableName = itemView.findViewById(R.id.game_name);
            playerNumber = itemView.findViewById(R.id.player_number);
            blinds = itemView.findViewById(R.id.blinds);
        }
    }

    /**
     * Landscape row: variant, speed and limit in separate columns; the waiting-list column is
     * optional and null when the layout lacks it.
     */
    protected static class LandscapeItemViewHolder extends CommonItemViewHolder {

        final PokerTextView gameType;
        final PokerTextView gameSpeed;
        final PokerTextView gameLimit;
        final PokerTextView playersWaitingNumber;

        public LandscapeItemViewHolder(View itemView) {
            super(itemView);
            gameType = itemView.findViewById(R.id.game_type);
            gameSpeed = itemView.findViewById(R.id.game_speed);
            gameLimit = itemView.findViewById(R.id.limit);
            playersWaitingNumber = itemView.findViewById(R.id.players_waiting_number);
        }
    }

    /**
     * Portrait row: variant and limit on one line, the buy-in range, the feature icons and the
     * private-table lock.
     */
    protected static class PortraitItemViewHolder extends CommonItemViewHolder {

        final PokerTextView gameVariantAndLimit;
        final PokerTextView buyInRange;
        /**
         * Holds the feature icons that setupIcons shows or hides by id.
         */
        final ViewGroup gameIconsContainer;
        final ImageView privateImage;

        public PortraitItemViewHolder(View itemView) {
            super(itemView);
            gameVariantAndLimit = itemView.findViewById(R.id.game_variant_and_limit);
            buyInRange = itemView.findViewById(R.id.buy_in_range);
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
            privateImage = itemView.findViewById(R.id.private_image);
        }
    }
}
