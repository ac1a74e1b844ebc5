/*
 * An immutable payload that pairs a TableType with a currency id for a table-fetch request.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalFetchTablesData extends BaseObject implements Serializable {

    private final TableType tableType;
    private final int currencyId;

    /**
     * The table type comes first and the currency id second, the reverse of
     * LocalChangeCurrencyData, so check the order when building either one.
     */
    public LocalFetchTablesData(TableType tableType, int currencyId) {
        this.tableType = tableType;
        this.currencyId = currencyId;
    }

    public TableType getTableType() {
        return tableType;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
