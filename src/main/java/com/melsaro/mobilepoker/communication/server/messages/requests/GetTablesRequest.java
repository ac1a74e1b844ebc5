/*
 * Builds a table-list request for a table type and package id, optionally limited to private
 * tables, under the GET_TABLES type code. Both factories end in the private constructor. The
 * getter and setter let callers read or swap the flattened GetTablesMessageData payload
 * afterwards.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetTablesMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class GetTablesRequest extends MessageRequest {

    @JsonUnwrapped
    GetTablesMessageData data;

    /**
     * Shortcut for public tables: forwards to the three-argument create with isPrivate set to
     * false.
     */
    public static MessageRequest create (TableType tableType, int packageId)
    {
        return create(tableType, packageId, false);
    }

    public static MessageRequest create (TableType tableType, int packageId, boolean isPrivate)
    {
        return new GetTablesRequest(RequestType.GET_TABLES.getValue(), tableType, packageId, isPrivate);
    }

    private GetTablesRequest (int type, TableType tableType, int packageId, boolean isPrivate)
    {
        super(type);
        data = new GetTablesMessageData (tableType, packageId, isPrivate);
    }

    public GetTablesMessageData getData() {
        return data;
    }

    /**
     * Replaces the whole payload, including table type, package id and private flag.
     */
    public void setData(GetTablesMessageData data) {
        this.data = data;
    }
}
