/*
 * Builds a join-table request for a table id, with or without a password, under the JOIN_TABLE
 * type code. Both paths store the values in one JoinTableMessageData that is flattened into the
 * JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.JoinTableMessageData;

public class JoinTableRequest extends MessageRequest {

    @JsonUnwrapped
    private JoinTableMessageData data;

    public static MessageRequest create (int tableID) {
        return new JoinTableRequest(RequestType.JOIN_TABLE.getValue(), tableID);
    }

    public static MessageRequest create (int tableID, String password) {
        return new JoinTableRequest(RequestType.JOIN_TABLE.getValue(), tableID, password);
    }

    private JoinTableRequest (int type, int tableID, String password) {
        super(type);
        data = new JoinTableMessageData(tableID, password);
    }

    /**
     * Chains to the password constructor with null, so a join without a password builds its
     * payload the same way as one with a password.
     */
    private JoinTableRequest (int type, int tableID) {
        this(type, tableID, null);
    }

    /**
     * The getter and setter let callers inspect or replace the table id and password after create.
     */
    public JoinTableMessageData getData() {
        return data;
    }

    public void setData(JoinTableMessageData data) {
        this.data = data;
    }
}
