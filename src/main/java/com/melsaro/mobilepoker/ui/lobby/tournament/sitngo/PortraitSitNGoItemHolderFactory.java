/*
 * Creates portrait sit-and-go row holders, which add the container for the feature icons that
 * PortraitSitNGoFragmentUIController toggles.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class PortraitSitNGoItemHolderFactory extends SitNGoItemHolderFactory {

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the view itself; parent supplies
        // the layout params.
        View view = from.inflate(R.layout.portrait_sitngo_lobby_item, parent, false);
        return new PortraitItemViewHolder(view);
    }

    protected static class PortraitItemViewHolder extends CommonItemViewHolder {

        final ViewGroup gameIconsContainer;

        public PortraitItemViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
        }

    }
}
