/*
 * Carries two ints for a table message, fixed at construction: join goes out under JSON key Value2
 * and the table id under IdTable.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TableSetWaitingData implements Serializable {

    @JsonProperty("Value2")
    private int  join;
    @JsonProperty("IdTable")
    int           tableId;

    public TableSetWaitingData(int join, int tableId) {
        this.join = join;
        this.tableId = tableId;
    }
}
