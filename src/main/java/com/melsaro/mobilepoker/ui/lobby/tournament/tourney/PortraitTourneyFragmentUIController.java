/*
 * Tournament lobby controller for portrait screens. It binds rows as the base does, then toggles a
 * row of feature icons and makes that icon strip open the lobby legend dialog.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.dialogs.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentUIData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class PortraitTourneyFragmentUIController extends TourneyFragmentUIController {

    public PortraitTourneyFragmentUIController(StockActivity stockActivity, TourneyFragmentCallback tourneyFragmentCallback) {
        super(stockActivity, tourneyFragmentCallback);
    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new PortraitTourneyItemHolderFactory();
    }

    @Override
    protected void onBindItem(TourneyItemHolderFactory.CommonItemViewHolder holder, TournamentUIData item) {
        super.onBindItem(holder, item);
        // The cast holds because getItemHolderFactory returns a portrait factory, whose regular
        // rows are all PortraitItemViewHolder.
        PortraitTourneyItemHolderFactory.PortraitItemViewHolder pHolder = (PortraitTourneyItemHolderFactory.PortraitItemViewHolder) holder;
        setupIcons(item, pHolder.gameIconsContainer);
        // Tapping the icon strip opens the legend dialog, which the base row click does not.
        pHolder.gameIconsContainer.setOnClickListener(view -> stockActivity.showPokerDialog(LobbyLegendDialog.class));
    }

    /**
     * Each icon is shown or set to GONE on every bind, so a recycled row never keeps icons from an
     * earlier tournament. Rebuy and late registration appear only for values above zero. Bounty is
     * hidden for zero or negative values.
     */
    private void setupIcons(TournamentUIData item, ViewGroup parent) {
        parent.findViewById(R.id.lobby_icon_double_rebuy).setVisibility(item.isDoubleRebuy() ? View.VISIBLE : View.GONE);
        parent.findViewById(R.id.lobby_icon_rebuy).setVisibility(item.getReBuyNbLimit() > 0 ? View.VISIBLE : View.GONE);
        parent.findViewById(R.id.lobby_icon_fast).setVisibility(item.isFast() ? View.VISIBLE : View.GONE);
        parent.findViewById(R.id.lobby_icon_late_registration).setVisibility(item.getLateRegistrationDuration() > 0 ? View.VISIBLE : View.GONE);
        parent.findViewById(R.id.lobby_icon_re_entry).setVisibility(item.isReEntry() ? View.VISIBLE : View.GONE);
        parent.findViewById(R.id.lobby_icon_bounty).setVisibility(item.getBounty() <= 0 ? View.GONE : View.VISIBLE);
    }
}
