/*
 * Carries a server's answer about a private table's password, built from a generic
 * ServerMessageData by getInstance and not from JSON. The raw numeric slots value, value2 and
 * value3 are turned into meaning by the getters: password correct, table locked, and table type.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class PrivateTablePasswordData implements Serializable {

    private long value;
    private int tableId;
    private int tournamentId;
    private long value2;
    private long value3;

    /**
     * Only an exact 1 counts as correct; 0, 2 or any other value returns false.
     */
    public boolean isPasswordCorrect() {
        return value == 1;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    /**
     * Uses the same rule as isPasswordCorrect, applied to value2: only 1 means locked.
     */
    public boolean isLocked() {
        return value2 == 1;
    }

    public void setValue2(long value2) {
        this.value2 = value2;
    }

    /**
     * value3 is cast to int before the lookup, which keeps only its low 32 bits.
     */
    public TableType getTableType() {
        return TableType.getByValue((int) value3);
    }

    public void setValue3(long value3) {
        this.value3 = value3;
    }

    /**
     * Copies the five relevant slots from the server message in turn; the table and tournament ids
     * come from the message's own id getters.
     */
    public static PrivateTablePasswordData getInstance(ServerMessageData serverMessage) {
        PrivateTablePasswordData message = new PrivateTablePasswordData();
        message.setValue(serverMessage.getValue());
        message.setTableId(serverMessage.getIdTable());
        message.setTournamentId(serverMessage.getIdTournament());
        message.setValue2(serverMessage.getValue2());
        message.setValue3(serverMessage.getValue3());
        return message;
    }
}
