/*
 * Describes the result of a tip at a table, built from a generic server message by getInstance. It
 * has no JSON annotations. Its values come from that message's positional Value, Value2 and Value3
 * fields plus its player and table ids.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class TipResponseData implements Serializable {

    private boolean isSuccessful;
    private long    amountTipped;
    private long    playerBalance;
    private int idPlayer;
    private int idTable;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public long getAmountTipped() {
        return amountTipped;
    }

    public void setAmountTipped(long amountTipped) {
        this.amountTipped = amountTipped;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public void setPlayerBalance(long playerBalance) {
        this.playerBalance = playerBalance;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    /**
     * Maps the generic message field by field. Value equal to 1 means success, and any other value
     * means failure. Value2 becomes the tipped amount and Value3 the player's balance. A null
     * argument throws NullPointerException at the first getter call.
     */
    public static TipResponseData getInstance (ServerMessageData data){
        TipResponseData data1= new TipResponseData();
        data1.setSuccessful(data.getValue()==1 ? true:false);
        data1.setAmountTipped(data.getValue2());
        data1.setPlayerBalance(data.getValue3());
        data1.setIdPlayer(data.getIdPlayer());
        data1.setIdTable(data.getIdTable());
        return data1;
    }
}
