/*
 * Request for the lobby table list of one currency. The constructor builds a Filters for the table
 * type, sets whether private tables are shown, and both values go out under Currency and Filters.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class GetTablesMessageData {
    @JsonProperty("Currency")
    int currency;

    @JsonProperty("Filters")
    Filters filters;

    public GetTablesMessageData(TableType tableType, int currencyId, boolean wantPrivate) {
        this.currency = currencyId;
        filters = new Filters(tableType);
        filters.setShowPrivate(wantPrivate);
    }
}
