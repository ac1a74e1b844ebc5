/*
 * Builds a SET_JUMP_TO_TABLE request from a boolean flag. create() maps it to 1 for true and 0 for
 * false, and the constructor then wraps it in JumpToTableData.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.JumpToTableData;

public class SetJumpToTableRequest extends MessageRequest {

    /**
     * Jackson flattens this into the top-level JSON object rather than nesting it.
     */
    @JsonUnwrapped
    private JumpToTableData data;

    public static MessageRequest create(boolean value) {
        return new SetJumpToTableRequest(RequestType.SET_JUMP_TO_TABLE.getValue(), value ? 1 : 0);
    }

    public SetJumpToTableRequest(int type, int value) {
        super(type);
        data = new JumpToTableData(value);
    }
}
