/*
 * Creates view holders for the refer-a-friend bonus list. View type 1 inflates a bonus row and 3
 * gives an empty holder. Any other type throws, including the header type 2 that
 * GiftItemHolderFactory accepts.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerPercentActionButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.RoundedProgressBar;

public class ReferBonusItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder itemViewHolder;
        View itemView;

        switch (viewType) {
            // bonus item
            case 1: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_item, parent, false);
                itemViewHolder = new ReferBonusViewHolder(itemView);
                break;
            }

            // empty
            case 3: {
                itemViewHolder = new EmptyItemViewHolder(parent);
                break;
            }

            default:
                // An unsupported type fails right away rather than handing RecyclerView a null
                // holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }

        return itemViewHolder;
    }

    /**
     * Looks up the views of one bonus row once, when the row is inflated, so binding code can set
     * the progress, percentage, name, remaining amount and unlock button without further
     * findViewById calls.
     */
    static class ReferBonusViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageButton percentImage;
        public final RoundedProgressBar bonusProgressBar;
        public final PokerTextView unlockedPercent;
        public final PokerTextView referName;
        public final PokerTextView amountToUnlock;
        public final PokerPercentActionButton unlockButton;

        public ReferBonusViewHolder(View view) {
            super(view);
            percentImage = view.findViewById(R.id.percent_icon);
            bonusProgressBar = view.findViewById(R.id.bonus_progress_bar);
            unlockedPercent = view.findViewById(R.id.unlocked_percent);
            referName = view.findViewById(R.id.referrer_name);
            amountToUnlock = view.findViewById(R.id.amount_to_unlock);
            unlockButton = view.findViewById(R.id.unlock_refer_bonus);

        }
    }
}
