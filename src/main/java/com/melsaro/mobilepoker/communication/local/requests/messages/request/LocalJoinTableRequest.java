/*
 * Builds a LOCAL_JOIN_TABLE request that carries a table id, a seat index and a TableType in a
 * LocalJoinTableData. The constructor is private, and both factories fix the request type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalJoinTableRequest extends LocalMessageRequest {

    /**
     * Passes -1 as the seat index when no seat is chosen, so LocalJoinTableData always receives a
     * seat value; for example, create(7, type) builds data with table 7 and seat -1.
     */
    public static LocalMessageRequest create(int tableId, TableType tableType) {
        return new LocalJoinTableRequest(LocalRequestType.LOCAL_JOIN_TABLE, tableId, -1, tableType);
    }

    public static LocalMessageRequest create(int tableId, int seatIndex, TableType tableType) {
        return new LocalJoinTableRequest(LocalRequestType.LOCAL_JOIN_TABLE, tableId, seatIndex,tableType);
    }

    private LocalJoinTableRequest(LocalRequestType requestType, int tableId, int seatIndex, TableType tableType) {
        super(requestType, new LocalJoinTableData(tableId,seatIndex,tableType));

    }
}
