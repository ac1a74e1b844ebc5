/*
 * Holds one player's final result in a tournament, built by getInstance from the generic fields of
 * a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class TournamentEndResultData implements Serializable {

    private int IdTournament;
    private int idPlayer;
    private int position;
    private double moneyWon;
    private PlayerData playerData;
    /**
     * getInstance does not set this, so it stays null unless the caller sets it afterwards.
     */
    private String tournamentName;

    public int getIdTournament() {
        return IdTournament;
    }

    public void setIdTournament(int idTournament) {
        IdTournament = idTournament;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getMoneyWon() {
        return moneyWon;
    }

    public void setMoneyWon(double moneyWon) {
        this.moneyWon = moneyWon;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    /**
     * The tournament id, player id and PlayerData are copied directly, while position and prize
     * come from the generic value and value2 fields.
     */
    public static TournamentEndResultData getInstance(ServerMessageData serverMessageData) {
        TournamentEndResultData result = new TournamentEndResultData();

        result.setIdTournament(serverMessageData.getIdTournament());
        // value2 is integral, because other mappers pass it to long setters, so here it is widened
        // to double.
        result.setMoneyWon(serverMessageData.getValue2());
        // value is no wider than long, because other mappers pass it to long setters, so this cast
        // narrows it. The position therefore needs to fit in an int, and 3 stays 3.
        result.setPosition((int) serverMessageData.getValue());
        result.setPlayerData(serverMessageData.getPlayerData());
        result.setIdPlayer(serverMessageData.getIdPlayer());
        return result;
    }

}
