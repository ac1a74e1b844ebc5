/*
 * Carries one player's outcome of a hand as bound from JSON by Jackson: the player id, the amount
 * won, two card lists and a numeric hand result code. It only stores values, and its getters and
 * setters pass the list references straight through, so the lists are shared with whoever set
 * them.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

public class PlayerHandResultData extends BaseObject implements Serializable
{
    @JsonProperty("IdPlayer")
    private int idPlayer;
    @JsonProperty("MoneyWin")
    private long moneyWin;
    /**
     * Breakers and Cards are kept as separate lists; this class neither checks nor combines them.
     */
    @JsonProperty("Breakers")
    private List<CardData> breakersCardList;
    @JsonProperty("Cards")
    private List<CardData> cardDataList;
    @JsonProperty("HandResult")
    private int handResult;

    public int getIdPlayer()
    {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer)
    {
        this.idPlayer = idPlayer;
    }

    public long getMoneyWin()
    {
        return moneyWin;
    }

    public void setMoneyWin(long moneyWin)
    {
        this.moneyWin = moneyWin;
    }

    public List<CardData> getBreakersCardList()
    {
        return breakersCardList;
    }

    public void setBreakersCardList(List<CardData> breakersCardList)
    {
        this.breakersCardList = breakersCardList;
    }

    public List<CardData> getCardDataList()
    {
        return cardDataList;
    }

    public void setCardDataList(List<CardData> cardDataList)
    {
        this.cardDataList = cardDataList;
    }

    public int getHandResult()
    {
        return handResult;
    }

    public void setHandResult(int handResult)
    {
        this.handResult = handResult;
    }
}
