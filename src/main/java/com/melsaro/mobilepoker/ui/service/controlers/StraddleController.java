/*
 * Applies the straddle flag from a player's private data to the matching TableData held in
 * PokerData. It notifies StraddleCallback listeners only when that table is the one currently
 * active.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class StraddleController extends DefaultController<StraddleCallback> {
    private final PokerData pokerData;

    public StraddleController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData data) {
        TableData table = pokerData.getTableData(data.getTableId());
        // Data for a table not held in PokerData is dropped without notice.
        if (table == null) {
            return;
        }
        table.setStraddleOnForTable(data.isStraddleOn());

        // The flag is stored for every known table, but only the active table's change is
        // dispatched, so a background table still holds the current flag.
        if (isTableActive(data.getTableId())) {
            dispatchData(callback -> callback.onStraddleStatusChanged(table));
        }
    }
}
