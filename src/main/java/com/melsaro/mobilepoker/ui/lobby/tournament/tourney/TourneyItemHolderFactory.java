/*
 * Builds the RecyclerView row holders for the tournament lobby list and picks one by numeric view
 * type. Subclasses supply the regular row layout through getViewHolder. CommonItemViewHolder looks
 * up every tournament widget once and keeps the row's running countdown timer, so the controller
 * can cancel it when the row is rebound.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public abstract class TourneyItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 1 = regular item, 3 = empty list, 6 = hidden item
        switch (viewType) {
            // Type 1 comes from the controller for visible tournaments and is the only case that
            // depends on orientation.
            case 1:
                return getViewHolder(parent);
            case 3:
                return new EmptyItemViewHolder(parent, R.string.no_tables_available);
            case 6:
                // Type 6 rows for hidden tournaments inflate an empty layout and get no binding.
                return new HiddenItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false));
            default:
                // Unknown type numbers fail at once instead of returning no holder.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent);

    /**
     * Shared by portrait and landscape rows. Any field whose id is missing from the inflated
     * layout is null. The controller checks only guaranteed and date for that.
     */
    protected static class CommonItemViewHolder extends RecyclerView.ViewHolder {

        final View itemContainer;
        final PokerTextView tableName;
        final PokerTextView playerNumber;
        final PokerTextView buyIn;
        final PokerTextView guaranteed;
        final PokerTextView limit;
        final PokerTextView date;
        final PokerTextView timer;
        final PokerTextView variant;
        final ImageView ticketOrRegisteredImageView;
        /**
         * Not final: each bind cancels the previous timer and may store a new one, so each row has
         * at most one live timer.
         */
        CountDownTimer countDownTimer;

        public CommonItemViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.tournament_lobby_item_container);
            tableName = itemView.findViewById(R.id.game_name);
            ticketOrRegisteredImageView = itemView.findViewById(R.id.ticket_or_registered);
            playerNumber = itemView.findViewById(R.id.player_number);
            buyIn = itemView.findViewById(R.id.buy_in);
            guaranteed = itemView.findViewById(R.id.guaranteed);
            limit = itemView.findViewById(R.id.limit);
            date = itemView.findViewById(R.id.date);
            timer = itemView.findViewById(R.id.timer);
            variant = itemView.findViewById(R.id.game_type);
            // Starts with the checkmark image. Each bind hides the view and then sets the icon
            // that applies.
            ticketOrRegisteredImageView.setImageResource(R.drawable.checkmark);
        }
    }
}
