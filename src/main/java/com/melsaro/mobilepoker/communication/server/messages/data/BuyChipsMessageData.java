/*
 * Request body for buying chips. It carries the table id, an optional tournament id and the amount
 * under "Value2".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BuyChipsMessageData {
    @JsonProperty("IdTable")
    int tableId;

    @JsonProperty("IdTournament")
    int idTournament;

    @JsonProperty("Value2")
    long money;

    /**
     * Used when there is no tournament: idTournament stays 0 and is still serialized.
     */
    public BuyChipsMessageData(int tableId, long money) {
        this.tableId = tableId;
        this.money = money;
    }

    /**
     * The tournament id comes first, then the table, so swapping the two int arguments compiles
     * without error.
     */
    public BuyChipsMessageData(int idTournament, int tableId, long money) {
        this.idTournament = idTournament;
        this.tableId = tableId;
        this.money = money;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public long getMoney() {
        return money;
    }

    /**
     * Takes an int, which widens to long when stored.
     */
    public void setMoney(int amount) {
        this.money = amount;
    }
}
