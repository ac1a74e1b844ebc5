package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pot result deserialized from JSON. tableId has no JSON property and must be set separately.
 */
public class PotData extends BaseObject implements Serializable {
    private int tableId;
    /**
     * The index of the pot. Can be Main Pot or a Side Pot
     **/
    @JsonProperty("IndexPot")
    private int indexPot;
    /**
     * The winner results in that pot
     **/
    @JsonProperty("Winners")
    private List<PlayerHandResultData> winnersResult;

    /**
     * The JSON key is spelled "Loosers" and must match the server exactly. Renaming the annotation
     * breaks deserialization.
     */
    @JsonProperty("Loosers")
    private List<PlayerHandResultData> losersResult;

    @JsonProperty("NbPlayer")
    private int nbPlayer;

    @JsonProperty("IsR2T")
    private boolean isR2T;

    @JsonProperty("OmahaHi")
    private boolean omahaHi;

    @JsonProperty("OmahaLow")
    private boolean omahaLow;

    /**
     * Public constructor
     */
    public PotData() {
    }

    /**
     * Copy constructor. The winner and loser lists are new lists but hold the same
     * PlayerHandResultData elements, so a change to an element shows in both copies. A null list
     * stays null.
     */
    public PotData(PotData potData) {
        this.indexPot = potData.indexPot;
        this.winnersResult = (null == potData.winnersResult) ? null : new ArrayList<>(potData.winnersResult);
        this.losersResult = (null == potData.losersResult) ? null : new ArrayList<>(potData.losersResult);
        this.nbPlayer = potData.nbPlayer;
        this.isR2T = potData.isR2T;
        this.omahaHi = potData.omahaHi;
        this.omahaLow = potData.omahaLow;
        this.tableId = potData.tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * Method that returns the indexPot
     * @return An integer with the indexPot
     */
    public int getIndexPot() {
        return indexPot;
    }

    /**
     * Method that sets the indexPot
     * @param indexPot An integer with the indexPot
     */
    public void setIndexPot(int indexPot) {
        this.indexPot = indexPot;
    }

    /**
     * Method that returns the winnersResult
     * @return A list of PlayerHandResultData with the winnersResult
     */
    public List<PlayerHandResultData> getWinnersResult() {
        return winnersResult;
    }

    /**
     * Method that sets the winnersResult
     * @param winnersResult A list of PlayerHandResultData with the winnersResult
     */
    public void setWinnersResult(List<PlayerHandResultData> winnersResult) {
        this.winnersResult = winnersResult;
    }

    public List<PlayerHandResultData> getLosersResult() {
        return losersResult;
    }

    public void setLosersResult(List<PlayerHandResultData> losersResult) {
        this.losersResult = losersResult;
    }

    public int getNbPlayer() {
        return nbPlayer;
    }

    public void setNbPlayer(int nbPlayer) {
        this.nbPlayer = nbPlayer;
    }

    public boolean isR2T() {
        return isR2T;
    }

    public void setR2T(boolean r2t) {
        isR2T = r2t;
    }

    public boolean isOmahaHi() {
        return omahaHi;
    }

    public void setOmahaHi(boolean omahaHi) {
        this.omahaHi = omahaHi;
    }

    public boolean isOmahaLow() {
        return omahaLow;
    }

    public void setOmahaLow(boolean omahaLow) {
        this.omahaLow = omahaLow;
    }
}
