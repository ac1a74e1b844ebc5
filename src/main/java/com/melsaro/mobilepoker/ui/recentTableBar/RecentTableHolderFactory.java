/*
 * Creates the holders for the recent-tables strip: table rows, a header, and an empty item. Each
 * ItemViewHolder looks up its views once, sets the drawables that do not change between binds, and
 * builds its own CardListAdapter and AutoScrollRecyclerView around the row's card container. The
 * controller's binder then fills the row, starting or stopping that scroller and giving it the
 * card list.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.recentTableBar.adapters.CardListAdapter;
import com.melsaro.mobilepoker.ui.table.customViews.AutoScrollRecyclerView;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class RecentTableHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a table row, 2 a header, and 3 an EmptyItemViewHolder; any other type
        // throws IllegalArgumentException.
        switch (viewType) {
            case 1: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_table_item, parent, false);
                return new ItemViewHolder(view);
            }
            case 2: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(getRecentBarHeaderLayout(), parent, false);
                return new HeaderViewHolder(view);
            }
            case 3: {
                return new EmptyItemViewHolder(parent);
            }
        }
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * Protected so a subclass can swap the header layout without changing how the header holder is
     * built.
     */
    protected int getRecentBarHeaderLayout() {
        return R.layout.recent_bar_header;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View clickView;
        public final ImageView backgroundImage;
        public final ImageView myTurnNotification;
        public final PokerTextView addOnNotification;
        public final RecyclerView cardContainer;
        public final PokerTextView tableName;
        public final ImageView foldOverlay;
        /**
         * Unlike the other fields this is not final; the controller calls start, stop and
         * updateData on it during each bind.
         */
        public AutoScrollRecyclerView<CardData> autoScroll;

        public ItemViewHolder(View view) {
            super(view);
            clickView = view.findViewById(R.id.recent_table_click_view);
            backgroundImage = view.findViewById(R.id.recent_table_background);
            myTurnNotification = view.findViewById(R.id.recent_table_my_turn_notification);
            addOnNotification = view.findViewById(R.id.recent_table_add_on_notification);
            cardContainer = view.findViewById(R.id.recent_table_card_container);
            tableName = view.findViewById(R.id.recent_table_name);
            foldOverlay = view.findViewById(R.id.recent_table_fold);

            // These drawables are the same for every table, so they are set once here with the
            // context's theme instead of on each bind.
            final Resources resources = view.getContext().getResources();
            final Resources.Theme theme = view.getContext().getTheme();
            myTurnNotification.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_table_notification, theme));
            foldOverlay.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_item_overlay, theme));

            // Each row gets its own card adapter and binder, so the card lists of different tables
            // never share state.
            AbstractRecyclerViewBinder<CardData> binder = new AbstractRecyclerViewBinder<CardData>() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, CardData data) {
                    if (viewHolder instanceof RecentCardHolderFactory.ItemViewHolder) {
                        onBind((RecentCardHolderFactory.ItemViewHolder) viewHolder, data);
                    }
                }
            };
            CardListAdapter cardAdapter = new CardListAdapter(new RecentCardHolderFactory(), binder);
            // The scroller wraps cardContainer, which onBind shows only when the table has cards.
            autoScroll = new AutoScrollRecyclerView<>(view.getContext(), cardContainer, cardAdapter);
        }

        /**
         * Changes the CardData that was passed in, because cardData is the same object, so the
         * unfaded state persists for other users of that instance before the card drawable is set.
         */
        private void onBind(RecentCardHolderFactory.ItemViewHolder holder, CardData data) {
            CardData cardData = data;
            cardData.setFaded(false);
            holder.cardView.setCardDrawable("card_recent_bar_type", cardData);
        }
    }

    /**
     * The header shows a fixed icon that is set once in the constructor and needs no binding.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public HeaderViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.headerIcon);

            final Resources resources = view.getContext().getResources();
            final Resources.Theme theme = view.getContext().getTheme();
            icon.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_add, theme));
        }
    }
}
