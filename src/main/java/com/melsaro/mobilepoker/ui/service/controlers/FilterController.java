/*
 * Answers filter updates and filter queries the same way. It reads the filters for the message's
 * table type and the play-now setting from the shared PokerData, then passes both to
 * FilterCallback listeners.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class FilterController extends DefaultController<FilterCallback> {

    private final PokerData pokerData;

    public FilterController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        updateFilters(localUpdateFilterData.getTableType());
    }

    @Override
    protected void handleGetFilters(LocalGetFiltersData localGetFiltersData) {
        updateFilters(localGetFiltersData.getTableType());
    }

    /**
     * Both values are read from PokerData when the lambda runs. The incoming message supplies only
     * the table type, and getSettings must return settings here.
     */
    private void updateFilters(TableType tableType) {
        dispatchData(callback -> callback.onFilterChanged(pokerData.getFilters(tableType),
                pokerData.getSettings().shouldHavePlayNow()));
    }
}
