/*
 * Handles a local request to re-sort cards. It acts only when there is an active table and the
 * signed-in member is seated at it. It builds a CardConfig from the table variant (whether to
 * enlarge and whether to sort), the stored sort type, and the setting for showing hold'em cards
 * side by side, then dispatches that config.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class CardSortController extends DefaultController<CardSortCallback> {
    private final PokerData pokerData;

    public CardSortController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLocalCardSort(final LocalCardSortData data) {
        final TableData activeTable = pokerData.getActiveTable();

        if (activeTable == null) {
            return;
        }

        final PlayerData player = activeTable.getPlayer(pokerData.getMemberProfile().getId());

        if (player == null) {
            return;
        }

        // Card enlargement and sorting both depend on the variant, so the same request can give
        // different layouts on different tables.
        final boolean enlargeCards = PokerUtil.getShouldEnlargeCards(activeTable.getVariant());

        // A new config is built for each request, so values from an earlier request never carry
        // over.
        final CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(activeTable.getVariant()))
                .setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther());

        dispatchData(callback -> callback.sortCards(activeTable, player, cardConfig));

    }
}
