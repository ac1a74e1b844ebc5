/*
 * Builds a LOCAL_LEAVE_TABLE request that names one table id, wrapped in a LocalLeaveTableData.
 * The constructor is private, so create is the only entry point, and it returns the base
 * LocalMessageRequest type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;

public class LocalLeaveTableRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int tableId) {
        return new LocalLeaveTableRequest(LocalRequestType.LOCAL_LEAVE_TABLE, tableId);
    }

    private LocalLeaveTableRequest(LocalRequestType requestType, int tableId) {
        super(requestType, new LocalLeaveTableData(tableId));

    }
}
