/*
 * Builds a LOCAL_GET_FILTERS_MESSAGE request for one TableType. The private constructor wraps the
 * type in a LocalGetFiltersData, so create alone sets the request type, and it returns the base
 * LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalGetFiltersRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(TableType tableType) {
        return new LocalGetFiltersRequest(LocalRequestType.LOCAL_GET_FILTERS_MESSAGE, tableType);
    }

    private LocalGetFiltersRequest(LocalRequestType requestType, TableType tableType) {
        super(requestType, new LocalGetFiltersData(tableType));
    }
}
