/*
 * Receives the table summaries for the play-now list, the filters to show with them, and the
 * default currency.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.ArrayList;

public interface PlayNowCallback extends Callback {
    void updateTables(ArrayList<TableSummariesData<?>> tables, PlayNowFilters filters, CurrencyData defaultCurrency);
}
