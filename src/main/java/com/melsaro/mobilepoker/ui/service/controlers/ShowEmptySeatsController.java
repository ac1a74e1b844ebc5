/*
 * Answers a local show-empty-seats request by collecting the active table's state from PokerData
 * and pushing it to ShowEmptySeatsCallback listeners. It first derives a CardConfig from the
 * table's variant and the user's settings. It then dispatches the table, balance, card config and
 * other settings together.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class ShowEmptySeatsController extends DefaultController<ShowEmptySeatsCallback> {
    private PokerData pokerData;

    public ShowEmptySeatsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleShowEmptySeats(LocalShowEmptySeatsData data) {
        TableData activeTable = pokerData.getActiveTable();
        // With no active table there is nothing to refresh, so no listener is notified.
        if (activeTable == null) {
            return;
        }

        int variant = activeTable.getVariant();
        // Cards sit side by side only when the user setting asks for it and the variant is
        // Hold'em; for any other variant the setting has no effect.
        boolean setCardsNextToEachOther =
                pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);

        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(PokerUtil.getShouldEnlargeCards(variant))
                .setCardsNextToEachOther(setCardsNextToEachOther);

        dispatchData(callback -> {
            // The table is re-read by active table ID and the balance is looked up by the active
            // table's currency ID, both when the lambda runs.
            callback.onShowEmptySeatsChanged(
                    pokerData.getTableData(pokerData.getActiveTableId()),
                    pokerData.getCashCurrencyBalance(activeTable.getCurrencyData().getId()),
                    cardConfig,
                    pokerData.getSettings(),
                    pokerData.getServerConfigData().getServerHttp(),
                    pokerData.getCustomizedSettingsData()
            );
        });
    }
}
