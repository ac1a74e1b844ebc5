/*
 * Records a table assignment for a player in a tournament. getInstance takes the tournament id,
 * player id and player details from their matching message fields, but the two table ids come from
 * fields whose names do not match.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class MTTTableAssignedData implements Serializable {
    private int idTournament; //id_mtt
    private int idPlayer;
    private PlayerData playerData;
    private int idTableOld; //id_table_old
    private int idTable; //id_table_new (we get it from value field)

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public int getIdTableOld() {
        return idTableOld;
    }

    public void setIdTableOld(int idTableOld) {
        this.idTableOld = idTableOld;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public static MTTTableAssignedData getInstance(ServerMessageData serverMessageData) {
        MTTTableAssignedData mttTableAssignedData = new MTTTableAssignedData();
        mttTableAssignedData.setIdTournament(serverMessageData.getIdTournament());
        mttTableAssignedData.setIdPlayer(serverMessageData.getIdPlayer());
        mttTableAssignedData.setPlayerData(serverMessageData.getPlayerData());
        // In this message the table field is the previous table, so it goes to idTableOld. The
        // message's getIdTable and this object's getIdTable therefore name different tables, and
        // mixing them up would point at the old table.
        mttTableAssignedData.setIdTableOld(serverMessageData.getIdTable());
        mttTableAssignedData.setIdTable( (int) serverMessageData.getValue());

        return mttTableAssignedData;
    }
}
