/*
 * Creates landscape sit-and-go row holders from their own layout; all view lookups come from
 * CommonItemViewHolder.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class LandscapeSitNGoItemHolderFactory extends SitNGoItemHolderFactory {

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches item views itself; passing
        // parent still applies its layout params.
        View view = from.inflate(R.layout.landscape_sitngo_lobby_item, parent, false);
        return new LandscapeItemViewHolder(view);
    }

    protected static class LandscapeItemViewHolder extends CommonItemViewHolder {

        public LandscapeItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
