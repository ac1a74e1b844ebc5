/*
 * Builds a LOCAL_FETCH_TABLES request for a TableType and a page number, both carried in a
 * LocalFetchTablesData by the private constructor. Both factories return the base
 * LocalMessageRequest type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalFetchTablesRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(TableType tableType, int page) {
        return new LocalFetchTablesRequest(LocalRequestType.LOCAL_FETCH_TABLES, tableType, page);
    }

    /**
     * Asks for page 0, exactly as create(tableType, 0) would, so callers that do not page always
     * get the first page.
     */
    public static LocalMessageRequest create(TableType tableType) {
        return new LocalFetchTablesRequest(LocalRequestType.LOCAL_FETCH_TABLES, tableType, 0);
    }

    private LocalFetchTablesRequest(LocalRequestType requestType, TableType tableType, int page) {
        super(requestType, new LocalFetchTablesData(tableType, page));
    }
}
