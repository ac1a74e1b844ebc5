/*
 * Lets a listener receive table log events one at a time and the TableData describing a table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface TableHistoryCallback extends Callback {
    void logTableEvent(LogEvent logEvent);
    void tableInformation(TableData tableData);
}
