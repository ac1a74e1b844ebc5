/*
 * Relays mixed-game table events to MixTableDetailsCallback listeners. Details come from the ring
 * summaries stored in PokerData for the message's table, not from the message itself. Variant
 * updates are forwarded only for the table that PokerData marks as active.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class MixTableController extends DefaultController<MixTableDetailsCallback> {

    private final PokerData pokerData;

    public MixTableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMixTableDetails(MixTableDetailsData data) {
        dispatchData(callback -> callback.onMixTableDetails(
            pokerData.getRingSummaries(data.getTableId()).getMixTableDetailsData()
        ));
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {
        // Updates for any table other than the active one are ignored, so listeners receive only
        // the active table's data.
        if (isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.mixTableVariantUpdated(
                pokerData.getTableData(data.getTableId())
            ));
        }
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
