/*
 * Portrait variant of the sit-and-go lobby controller. Rows come from
 * PortraitSitNGoItemHolderFactory and, after the shared binding, get a strip of feature icons
 * shown or hidden from the row data; tapping the strip opens the lobby legend dialog.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.dialogs.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentUIData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class PortraitSitNGoFragmentUIController extends SitNGoFragmentUIController {

    public PortraitSitNGoFragmentUIController(StockActivity stockActivity, TableType tableType) {
        super(stockActivity, tableType);
    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new PortraitSitNGoItemHolderFactory();
    }

    @Override
    protected void onBindItem(SitNGoItemHolderFactory.CommonItemViewHolder baseHolder, TournamentUIData data) {
        super.onBindItem(baseHolder, data);

        // This cast holds because getItemHolderFactory returns the portrait factory, whose holders
        // are PortraitItemViewHolder; a holder of another CommonItemViewHolder subclass would
        // throw ClassCastException.
        PortraitSitNGoItemHolderFactory.PortraitItemViewHolder holder = (PortraitSitNGoItemHolderFactory.PortraitItemViewHolder) baseHolder;
        setupIcons(data, holder.gameIconsContainer);
        // The listener ignores the row data and opens the same legend dialog for every row.
        holder.gameIconsContainer.setOnClickListener(view -> stockActivity
                .showPokerDialog(LobbyLegendDialog.class));
    }

    /**
     * Each icon gets an explicit VISIBLE or GONE on every bind, since recycled holders keep the
     * visibility of the previous row; GONE also closes the gap. Counts show an icon only when
     * positive, so a rebuy limit of 0 hides the rebuy icon and a limit of 2 shows it.
     */
    private void setupIcons(TournamentUIData regularTournamentItemData, ViewGroup gameIconsContainer) {
        gameIconsContainer
                .findViewById(R.id.lobby_icon_double_rebuy)
                .setVisibility(regularTournamentItemData.isDoubleRebuy() ? View.VISIBLE : View.GONE);

        gameIconsContainer
                .findViewById(R.id.lobby_icon_rebuy)
                .setVisibility(regularTournamentItemData.getReBuyNbLimit() > 0 ? View.VISIBLE : View.GONE);

        gameIconsContainer
                .findViewById(R.id.lobby_icon_fast)
                .setVisibility(regularTournamentItemData.isFast() ? View.VISIBLE : View.GONE);

        gameIconsContainer
                .findViewById(R.id.lobby_icon_late_registration)
                .setVisibility(regularTournamentItemData.getLateRegistrationDuration() > 0 ? View.VISIBLE : View.GONE);

        gameIconsContainer
                .findViewById(R.id.lobby_icon_re_entry)
                .setVisibility(regularTournamentItemData.isReEntry()  ? View.VISIBLE : View.GONE);

        gameIconsContainer
                .findViewById(R.id.lobby_icon_bounty)
                .setVisibility(regularTournamentItemData.getBounty() > 0 ? View.VISIBLE : View.GONE);
    }
}
