/*
 * Builds SET_RUN_IT_TWICE requests that switch the setting on (Value 1) or off (Value 0), either
 * with no table or for one table. The four factories differ only in that value and in whether they
 * pass idTable. The three-argument constructor delegates to the two-argument one and then sets the
 * table.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class SetRunItTwiceRequest extends MessageRequest {
    @JsonProperty("Value")
    private int value;
    @JsonProperty("IdTable")
    private int idTable;

    public static MessageRequest createSetRunItTwiceOn() {
        return new SetRunItTwiceRequest(RequestType.SET_RUN_IT_TWICE.getValue(), 1);
    }
    public static MessageRequest createSetRunItTwiceOn(int idTable) {
        return new SetRunItTwiceRequest(RequestType.SET_RUN_IT_TWICE.getValue(), 1, idTable);
    }

    public static MessageRequest createSetRunItTwiceOff() {
        return new SetRunItTwiceRequest(RequestType.SET_RUN_IT_TWICE.getValue(), 0);
    }

    public static MessageRequest createSetRunItTwiceOff(int idTable) {
        return new SetRunItTwiceRequest(RequestType.SET_RUN_IT_TWICE.getValue(), 0, idTable);
    }


    /**
     * When no table id is given, idTable keeps Java's default of 0, so a request built this way
     * and one built for table 0 hold the same field values.
     */
    public SetRunItTwiceRequest(int type, int value) {
        super(type);
        this.value = value;
    }

    public SetRunItTwiceRequest(int type, int value, int idTable) {
        this(type, value);
        this.idTable = idTable;
    }
}
