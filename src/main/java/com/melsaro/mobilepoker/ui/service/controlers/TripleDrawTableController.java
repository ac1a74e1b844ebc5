/*
 * Bridges triple draw table events to the view. Local discard-count and discard-cards requests
 * pass straight through. A card selection on the active table, and a server notice that a player
 * finished replacing cards, both build a CardConfig from the table variant and settings. They
 * dispatch it together with the server HTTP string. Replaced-card notices for tables other than
 * the active one produce no callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class TripleDrawTableController extends DefaultController<TripleDrawTableCallback> {

    private final PokerData pokerData;

    public TripleDrawTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDiscardCount(LocalDiscardCardCountData data) {
        dispatchData(table -> table.discardCardCountChanged(data.getCount()));
    }

    @Override
    protected void handleDiscardCards(LocalDiscardCardsData data) {
        dispatchData(t -> t.discardSelectedCards(data.getTableId(), data.getHandNumber(), data.isReplaceNone()));
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Skipped when the table is unknown or its information is not loaded yet, and when the
        // named player is not at the table.
        if (tableData != null && tableData.getTableInformation() != null) {
            PlayerData player = tableData.getPlayer(data.getPlayerId());
            if (player == null) {
                return;
            }
            int variant = tableData.getVariant();
            // Cards are placed next to each other only if the setting is on and the variant is a
            // hold'em variant; for any other variant the setting has no effect.
            boolean holdemCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
            CardConfig config = new CardConfig();
            config.setEnlargeCards(shouldEnlargeCards)
                    .setCardsNextToEachOther(holdemCardsBeNextToEachOther);
            // The config is built before this check, so for non-active tables it is simply
            // discarded.
            if (isTableActive(data.getTableId())) {
                dispatchData(t -> t.playerReplacedCards(player, tableData, config, pokerData.getServerConfigData().getServerHttp()));
            }
        }
    }

    @Override
    protected void handleSelectCard(LocalCardSelectedData data) {
        TableData tableData = pokerData.getActiveTable();
        // A selection needs an active table that holds this user's own data; otherwise it is
        // ignored.
        if (tableData == null || tableData.getMyData() == null) {
            return;
        }
        int variant = tableData.getVariant();
        boolean holdemCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        CardConfig config = new CardConfig();
        config.setEnlargeCards(shouldEnlargeCards)
                .setCardsNextToEachOther(holdemCardsBeNextToEachOther);
        dispatchData(t -> t.selectCard(tableData, data.getIndex(), data.isSelected(), config, pokerData.getServerConfigData().getServerHttp()));
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

}
