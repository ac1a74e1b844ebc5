/*
 * Prepares bounty award and collect events for display. Each handler looks up the event's table,
 * builds a CardConfig from the table variant and user settings, and dispatches it only for the
 * active table. The two handlers differ only in which callback method they call.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class DealerBountyController extends DefaultController<DealerBountyCallback> {
    private final PokerData pokerData;

    public DealerBountyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Compares with PokerData's active table id; bounty events for other tables are dropped
     * without any state change.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * Ignores events for tables PokerData does not know.
     */
    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        int variant = tableData.getVariant();
        // Cards are placed next to each other only when the user setting is on and the variant is
        // hold'em; other variants always get false.
        boolean holdemCardsEnabled = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlarge = PokerUtil.getShouldEnlargeCards(variant);
        // A new CardConfig is built for each event, so the callback gets the settings that are
        // current when the event arrives.
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlarge)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(holdemCardsEnabled);
        // The active check uses the id from the table's own information rather than the event's
        // table id.
        if (isTableActive(tableData.getTableInformation().getId())) {
            dispatchData(callback -> callback.bountyAwarded(tableData, data, cardConfig, pokerData.getServerConfigData().getServerHttp()));
        }
    }

    /**
     * Builds the same CardConfig as the award handler but calls bountyCollected.
     */
    @Override
    protected void handleBountyRingCollect(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        int variant = tableData.getVariant();
        boolean holdemCardsEnabled = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlarge = PokerUtil.getShouldEnlargeCards(variant);
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlarge)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(holdemCardsEnabled);
        if (isTableActive(tableData.getTableInformation().getId())) {
            dispatchData(callback -> callback.bountyCollected(tableData, data, cardConfig, pokerData.getServerConfigData().getServerHttp()));
        }
    }
}
