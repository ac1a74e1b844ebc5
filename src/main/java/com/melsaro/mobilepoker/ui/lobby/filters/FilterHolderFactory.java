/*
 * Turns the lobby filter list's view-type codes into RecyclerView view holders. Option rows and
 * expandable category headers are inflated from their layouts, and a third type gets an empty
 * placeholder view. FilterItem chooses type 1 or 5 for each row, and the adapter asks this factory
 * for a holder of that type. The binder then fills the public view fields that each nested holder
 * looks up once, when it is created.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class FilterHolderFactory implements ItemHolderFactory {

    public FilterHolderFactory() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // 1: option row, 5: expandable header row, 6: hidden row
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView adds the row to its parent itself;
                // the parent is still passed so the layout's own layout parameters take effect.
                View view = layoutInflater.inflate(R.layout.filter_item_view, parent, false);
                return new FilterItemViewHolder(view);
            case 5:
                View viewHeader = layoutInflater.inflate(R.layout.filter_expandable_item_view, parent, false);
                return new ExpandableFilterItemViewHolder(viewHeader);
            case 6:
                // The placeholder is built in code with no layout, so it has no child views to
                // look up or bind.
                return new HiddenItemViewHolder(new View(parent.getContext()));

            default:
                // Any other type fails here at once rather than producing a row the binder cannot
                // fill.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class FilterItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView filterValue;

        public FilterItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder, so binding a recycled row reuses the cached
            // reference; findViewById gives null if the inflated layout lacks this id.
            this.filterValue = itemView.findViewById(R.id.filter_option_name);
        }
    }

    public static class ExpandableFilterItemViewHolder extends RecyclerView.ViewHolder {

        public final PokerTextView filterName;
        public final PokerTextView filterValue;

        public final View filterItemContainer;
        public final ImageView filterExpandIcon;

        public ExpandableFilterItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.filterName = itemView.findViewById(R.id.filter_name);
            this.filterValue = itemView.findViewById(R.id.filter_value);
            this.filterItemContainer = itemView.findViewById(R.id.filter_item_container);
            this.filterExpandIcon = itemView.findViewById(R.id.filter_expand_icon);
        }
    }
}
