package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

/**
 * An immutable payload that pairs a currency id with a TableType; both are fixed at construction
 * and read back through getters.
 */
public class LocalChangeCurrencyData extends BaseObject implements Serializable {

    private final int currencyId;
    private final TableType tableType;

    /**
     * The currency id comes first and the table type second, which is the reverse of the argument
     * order in LocalFetchTablesData's constructor.
     */
    public LocalChangeCurrencyData(int currencyId, TableType tableType) {
        this.currencyId = currencyId;
        this.tableType = tableType;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
