/*
 * Turns server banner data into list items and reacts when a banner is tapped. filterBanners keeps
 * the banners whose position is wanted and wraps each one in a BannerUIData. onBindViewHolder sets
 * each item's image and a click listener that passes the banner's action to
 * handleAdvertisementClick. That method opens a URL, switches the activity's page, starts the
 * cashier, opens a settings drawer, or sends a local request to open a tournament's details.
 */
package com.melsaro.mobilepoker.ui.banner;

import android.text.TextUtils;
import android.widget.ImageView;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerAction;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferItemData;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerViewController {
    private final StockActivity stockActivity;

    public BannerViewController(final StockActivity stockActivity) {
        this.stockActivity = stockActivity;
    }

    public void onBindViewHolder(final BannerViewHolder holder, final BannerUIData banner) {
        final ImageView bannerImage = holder.bannerImage;
        ImageUtil.setImage(bannerImage, banner.getImage());

        bannerImage.setOnClickListener(v -> handleAdvertisementClick(banner));
    }

    /**
     * Walks the advertisements in their given order and keeps each one whose position matches any
     * interested position, ignoring case. The counter gives the kept items consecutive ids from 0.
     * Example: positions top, side and Top with interested [TOP] keep the first and third, with
     * ids 0 and 1.
     */
    public List<RecyclerDifferItemData> filterBanners(final List<BannerData> advertisements, final List<String> interestedPositions) {
        final List<RecyclerDifferItemData> bannerList = new ArrayList<>();
        int forUniqueID = 0;
        for (final BannerData advertisement : advertisements) {
            for (final String interestedPosition : interestedPositions) {
                if (interestedPosition.equalsIgnoreCase(advertisement.getPosition())) {
                    bannerList.add(BannerUIData.createFromBanner(forUniqueID, advertisement));
                    ++forUniqueID;
                    // Stops at the first match, so a banner whose position matches two interested
                    // entries is added only once and the id counter moves by one.
                    break;
                }
            }
        }

        return bannerList;
    }

    /**
     * Selects the activity's page using the table type's value.
     */
    private void openTab(final TableType tableType) {
        stockActivity.setActivePage(tableType.getValue());
    }

    private void handleAdvertisementClick(final BannerUIData advertisement) {
        switch (BannerAction.getByValue(advertisement.getAction())) {
            case Url:
                // A null or empty URL is skipped rather than passed to openUrl.
                if (!TextUtils.isEmpty(advertisement.getUrl())) {
                    AndroidUtil.openUrl(stockActivity, advertisement.getUrl());
                }
                break;

            case Rings:
                openTab(TableType.RING);
                break;

            case SnG:
                openTab(TableType.SIT_N_GO);
                break;

            case Cashier:
                stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, CashierActivity.class));
                break;

            case Profile:

                // The settings drawer differs by orientation, so the landscape or portrait variant
                // is picked from the current screen orientation.
                if (stockActivity.getScreenOrientation().isAnyLandscape()) {
                    stockActivity.openDrawer(DrawerActor.LOBBY_LANDSCAPE_SETTINGS);
                } else {
                    stockActivity.openDrawer(DrawerActor.LOBBY_PORTRAIT_SETTINGS);
                }

                break;

            case Tournaments:
                openTab(TableType.TOURNAMENT);
                break;

            case Tournament:
                final LocalMessageRequest request = LocalOpenTableDetailsRequest.create(advertisement.getTournamentId(), TableType.TOURNAMENT);
                stockActivity.sendLocalMessage(request);
                break;
        }
    }
}
