/*
 * Turns local player-info and show-folded-cards requests into callback notifications. Player info
 * is passed through almost unchanged, with only the server HTTP address added from PokerData.
 * Folded-card requests are checked against the active table and get a CardConfig built from the
 * table's variant and the user's settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class PlayerInfoController extends DefaultController<PlayerInfoCallback> {

    private final PokerData pokerData;

    public PlayerInfoController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handlePlayerInfo(LocalPlayerInfoData data) {
        // Only serverHttp comes from PokerData; every other argument is copied straight from the
        // request.
        dispatchData(callback -> callback.onPlayerInfo(
                data.isMe(),
                pokerData.getServerConfigData().getServerHttp(),
                data.getPlayerData(),
                data.getNote(),
                data.getNoteColorId(),
                data.getCurrencyData(),
                data.getTableId()));
    }

    @Override
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData showFoldedCardsData) {
        final TableData tableData = pokerData.getTableData(showFoldedCardsData.getTableId());
        // Requests for an unknown table, or for any table other than the active one, are dropped,
        // so nothing is shown for background tables.
        if (tableData == null || showFoldedCardsData.getTableId() != pokerData.getActiveTableId()) {
            return;
        }
        final int variant = tableData.getVariant();
        // Side-by-side layout needs both the user setting and a Hold'em variant; for example, a
        // Hold'em table with the setting off gives false.
        final boolean isHoldemAndNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther()
                && PokerUtil.isHoldem(variant);
        final boolean enlargeCards = PokerUtil.getShouldEnlargeCards(variant);


        final CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(isHoldemAndNextToEachOther);
        dispatchData(callback -> callback.onShowFoldedCards(showFoldedCardsData.getPlayerData(), cardConfig, showFoldedCardsData.isShowCards()));
    }
}
