package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data sent when the changes of the spins table occur.
 *
 */
public class SpinNGoMultiplierData implements Serializable {


    /**
    The id for the current Spin
    **/
    private int tournamentId;

    /**
    The multiplier for the current Spin
    **/
    private int multiplier;

    /**
    An array with all the possible multipliers in them
    **/
    private ArrayList<Integer> possibleMultipliers;

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setPossibleMultipliers(ArrayList<Integer> possibleMultipliers) {
        this.possibleMultipliers = possibleMultipliers;
    }

    public ArrayList<Integer> getPossibleMultipliers() {
        return this.possibleMultipliers;
    }


    /**
     * Method that returns the data object from the ServerMessageData object .
     * @param serverMessageData The ServerMessageData object to be parsed
     * @return The SpinNGoMultiplierData object
     */
    public static SpinNGoMultiplierData getInstance(ServerMessageData serverMessageData) {

        // Multiplier from value, cast to int.
        SpinNGoMultiplierData tournamentUpdateData = new SpinNGoMultiplierData();
        tournamentUpdateData.setMultiplier((int) serverMessageData.getValue());
        tournamentUpdateData.setTournamentId(serverMessageData.getIdTournament());

        ArrayList<Integer> possibleMultipliers = new ArrayList<Integer>();
        // Every entry in values is a candidate multiplier, narrowed to int. An empty list gives no
        // options, and a null element throws NullPointerException.
        for(Long multiplier : serverMessageData.getValues()) {
            possibleMultipliers.add(multiplier.intValue());
        }

        tournamentUpdateData.setPossibleMultipliers(possibleMultipliers);

        return tournamentUpdateData;
    }
}
