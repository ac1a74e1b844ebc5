/*
 * Holds the community cards for one table: a shared list plus two further series, taken from three
 * separate card lists of a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class CommunityCardsData implements Serializable {

    private int idTable;
    private List<CardData> cardsShared;
    private List<CardData> cardsFirstSeries;
    private List<CardData> cardsSecondSeries;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's data.
     */
    public List<CardData> getCardsShared() {
        return cardsShared;
    }

    public void setCardsShared(List<CardData> cardsShared) {
        this.cardsShared = cardsShared;
    }

    public List<CardData> getCardsFirstSeries() {
        return cardsFirstSeries;
    }

    public void setCardsFirstSeries(List<CardData> cardsFirstSeries) {
        this.cardsFirstSeries = cardsFirstSeries;
    }

    public List<CardData> getCardsSecondSeries() {
        return cardsSecondSeries;
    }

    public void setCardsSecondSeries(List<CardData> cardsSecondSeries) {
        this.cardsSecondSeries = cardsSecondSeries;
    }

    /**
     * All three lists are stored as returned, with no copy and no null or size check. The series
     * come from getCommunityCardsR2T1 and getCommunityCardsR2T2 respectively.
     */
    public static CommunityCardsData getInstance(ServerMessageData data) {
        CommunityCardsData result = new CommunityCardsData();
        result.setIdTable(data.getIdTable());
        result.setCardsShared(data.getCardDataList());
        result.setCardsFirstSeries(data.getCommunityCardsR2T1());
        result.setCardsSecondSeries(data.getCommunityCardsR2T2());
        return result;
    }
}
