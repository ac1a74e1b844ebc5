/*
 * Redraws the active table when a local big-blind status request arrives. The tournament handler
 * and the ring handler each look up the active table and go on only if it exists and matches their
 * type. Both then share one method that gathers the local player, the currency balance, the card
 * layout and the settings from PokerData and hands them to refresh.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class RefreshController extends DefaultController<RefreshCallback> {

    private final PokerData pokerData;

    public RefreshController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLocalBBsTournamentStatus() {
        // Tournament requests are ignored while a ring table, or no table, is active.
        final TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
        if (tableData != null && tableData.isTournament()) {
            refreshTableForBigBlind(tableData);
        }
    }

    @Override
    protected void handleLocalBBsRingStatus() {

        // Mirror of the tournament handler: only a ring table passes.
        final TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
        if (tableData != null && tableData.isRing()) {
            refreshTableForBigBlind(tableData);
        }
    }

    private void refreshTableForBigBlind(TableData tableData) {
        // Finds the local player by member profile id among the table's players; the result is not
        // null-checked here before it is passed to refresh.
        PlayerData meAsPlayer = tableData.getPlayer(pokerData.getMemberProfile().getId());

        PlayerBalanceData meAsPlayerBalanceCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());

        final int variant = tableData.getVariant();
        final boolean isHoldemAndNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther()
                && PokerUtil.isHoldem(variant);
        final boolean enlargeCards = PokerUtil.getShouldEnlargeCards(variant);
        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(enlargeCards)
                .setCardSortType(pokerData.getCardSortType())
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(isHoldemAndNextToEachOther);
        // On this path the give-extra-big-blind flag is always true.
        dispatchData(callback -> callback.refresh(tableData, meAsPlayer,
                meAsPlayerBalanceCurrencyBalance, true, cardConfig,
                pokerData.getSettings(),
                pokerData.getServerConfigData().getServerHttp(),
                pokerData.getCustomizedSettingsData()));
    }
}
