/*
 * Models one player at a table: identity and profile fields, chip and bet amounts, per-hand state,
 * tournament results and timing data, with annotated fields bound to JSON keys by Jackson. Status
 * checks compare the raw int status against PlayerStatus values, and isAllIn derives its answer
 * from the fold flag and the chip count. Per-hand fields are cleared together by handStart, while
 * replaced card indexes, the round flag and the straddle flag change only through their own
 * methods. The copy constructor gives a snapshot that shares the card list and call-time object
 * but owns its own replaced-card list.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerData extends BaseObject implements Serializable
{
    /**
     * Mark value that identifies a pro player.
     */
    public static final int PRO_PLAYER_MARK = 1;

    @JsonProperty("Id")
    private int id;

    @JsonProperty("PlayerId")
    private int playerId;

    /**
     * Starts as an empty string, so getName returns non-null until null is assigned.
     */
    @JsonProperty("Name")
    private String name = "";

    @JsonProperty("RealName")
    private String realName;

    @JsonProperty("Country")
    private String country;

    @JsonProperty("City")
    private String city;

    @JsonProperty("Avatar")
    private String avatar;

    /**
     * Chip stack; isAllIn treats exactly zero here as all in for a player who has not folded.
     */
    @JsonProperty("Money")
    private long money = 0;

    @JsonProperty("Cards")
    private List<CardData> cardDatas;

    @JsonProperty("Rank")
    private int rank;

    /**
     * Raw status code, not the enum; isPlaying and isSitOut compare it against
     * PlayerStatus.getValue() results.
     */
    @JsonProperty("Status")
    private int status;

    @JsonProperty("HasFold")
    private boolean hasFold;

    @JsonProperty("MoneyBid")
    private long moneyBid;

    @JsonProperty("IsDealer")
    private boolean isDealer;

    @JsonProperty("MoneyBidTotal")
    private long moneyBidTotal;

    @JsonProperty("EndingPosition")
    private int endingPosition;

    @JsonProperty("NbRebuy")
    private int nbRebuy;

    @JsonProperty("NbAddOn")
    private int nbAddOn;

    @JsonProperty("DateOut")
    private String dateOut;

    @JsonProperty("TimeBank")
    private int timeBank;

    @JsonProperty("RunItTwice")
    private boolean runItTwice;

    @JsonProperty("Mark")
    private int mark;

    @JsonProperty("EndingPrize")
    private int endingPrize;

    @JsonProperty("Bounty")
    private long bounty;

    @JsonProperty(value = "BountyEarned")
    private long bountyEarned;

    @JsonProperty("PostedStraddle")
    private boolean postedStraddle;

    /**
     * Nested call-time object; the copy constructor shares this reference rather than duplicating
     * it.
     */
    @JsonProperty(value = "PlayerCallTime")
    private PlayerCallTimeData playerCallTimeData;

    private long timeBankStarted;

    private long timeBankBalanceMillis;

    private long playerTurnStarted;

    /**
     * Not cleared by handStart; after construction only setAlreadyPlayedInThisRound changes it.
     */
    private boolean alreadyPlayedInThisRound = false;

    private boolean rock = false;

    private boolean muted = false;

    /**
     * Indexes of replaced cards, appended by addReplacedCard and swapped for a fresh empty list by
     * resetReplacedCards.
     */
    private List<Integer> replacedCards = new ArrayList<Integer>();

    public PlayerData()
    {
    }

    /**
     * Copies every instance field of p. Primitives are copied and strings are shared, which is
     * harmless since String is immutable; cardDatas and playerCallTimeData are shared references,
     * while replacedCards is copied into a new ArrayList so adding a replaced card to one copy
     * does not change the other.
     */
    public PlayerData(PlayerData p)
    {
        this.id = p.id;
        this.playerId = p.playerId;
        this.name = p.name;
        this.realName = p.realName;
        this.country = p.country;
        this.city = p.city;
        this.avatar = p.avatar;
        this.cardDatas = p.cardDatas;
        this.money = p.money;
        this.rank = p.rank;
        this.status = p.status;
        this.hasFold = p.hasFold;
        this.moneyBid = p.moneyBid;
        this.isDealer = p.isDealer;
        this.moneyBidTotal = p.moneyBidTotal;
        this.endingPosition = p.endingPosition;
        this.nbRebuy = p.nbRebuy;
        this.nbAddOn = p.nbAddOn;
        this.dateOut = p.dateOut;
        this.timeBank = p.timeBank;
        this.runItTwice = p.runItTwice;
        this.mark = p.mark;
        this.endingPrize = p.endingPrize;
        this.bounty = p.bounty;
        this.bountyEarned = p.bountyEarned;
        this.alreadyPlayedInThisRound = p.alreadyPlayedInThisRound;
        this.rock = p.rock;
        this.replacedCards = new ArrayList<Integer>(p.replacedCards);
        this.postedStraddle = p.postedStraddle;
        this.muted = p.muted;
        this.playerCallTimeData = p.playerCallTimeData;
        this.timeBankStarted = p.timeBankStarted;
        this.timeBankBalanceMillis = p.timeBankBalanceMillis;
        this.playerTurnStarted = p.playerTurnStarted;
    }

    public boolean hasAlreadyPlayedInThisRound()
    {
        return alreadyPlayedInThisRound;
    }

    public void setAlreadyPlayedInThisRound(boolean alreadyPlayedInThisRound)
    {
        this.alreadyPlayedInThisRound = alreadyPlayedInThisRound;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this player; after
     * resetReplacedCards a list returned earlier is no longer the one this object holds.
     */
    public List<Integer> getReplacedCards()
    {
        return replacedCards;
    }

    public void addReplacedCard(int index)
    {
        replacedCards.add(index);
    }

    /**
     * True when the player has not folded and has no chips; for example money 0 with hasFold false
     * gives true, while money 0 with hasFold true gives false.
     */
    public boolean isAllIn()
    {
        return !hasFold && money == 0;
    }

    /**
     * Counts READY plus LEFT_NEXT_HAND, SIT_OUT_NEXT_HAND and SIT_OUT_NEXT_BB as playing, so a
     * player with a pending sit-out or leave status is still counted; SIT_OUT itself gives false
     * here and true from isSitOut.
     */
    public boolean isPlaying()
    {
        return this.status == PlayerStatus.READY.getValue()
                || this.status == PlayerStatus.LEFT_NEXT_HAND.getValue()
                || this.status == PlayerStatus.SIT_OUT_NEXT_HAND.getValue()
                || this.status == PlayerStatus.SIT_OUT_NEXT_BB.getValue();

    }

    public boolean isSitOut()
    {
        return this.status == PlayerStatus.SIT_OUT.getValue();
    }

    public boolean isRock()
    {
        return rock;
    }

    public void setRock(boolean rock)
    {
        this.rock = rock;
    }

    public void setMuted(boolean isMuted)
    {
        this.muted = isMuted;
    }

    public boolean isMuted()
    {
        return muted;
    }

    public boolean isPostedStraddle()
    {
        return postedStraddle;
    }

    public void setPostedStraddle(boolean postedStraddle)
    {
        this.postedStraddle = postedStraddle;
    }

    public int getId()
    {
        return id;
    }

    public int getPlayerId()
    {
        return playerId;
    }

    public void setId(int id) {this.id = id;}

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public long getMoney()
    {
        return money;
    }

    public void setMoney(long money)
    {
        this.money = money;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getCountry() {return country;}

    public void setCountry(String country) {this.country = country;}

    public String getCity() {return city;}

    public void setCity(String city) {this.city = city;}

    public int getTimeBank()
    {
        return timeBank;
    }

    public void setTimeBank(int timeBank)
    {
        this.timeBank = timeBank;
    }

    public boolean isRunItTwice()
    {
        return runItTwice;
    }

    public void setRunItTwice(boolean runItTwice)
    {
        this.runItTwice = runItTwice;
    }

    public int getMark() {return mark;}

    public void setMark(int mark) {this.mark = mark;}

    public List<CardData> getCardDatas() {return cardDatas;}

    public void setCardDatas(List<CardData> cardDatas) {this.cardDatas = cardDatas;}

    public int getRank() {return rank;}

    public void setRank(int rank) {this.rank = rank;}

    public boolean isHasFold() {return hasFold;}

    public void setHasFold(boolean hasFold) {this.hasFold = hasFold;}

    public long getMoneyBid() {return moneyBid;}

    public void setMoneyBid(long moneyBid) {this.moneyBid = moneyBid;}

    public boolean isDealer() {return isDealer;}

    public void setDealer(boolean isDealer) {this.isDealer = isDealer;}

    public long getMoneyBidTotal() {return moneyBidTotal;}

    public void setMoneyBidTotal(long moneyBidTotal) {this.moneyBidTotal = moneyBidTotal;}

    public int getEndingPosition() {return endingPosition;}

    public void setEndingPosition(int endingPosition) {this.endingPosition = endingPosition;}

    public int getNbRebuy() {return nbRebuy;}

    public void setNbRebuy(int nbRebuy) {this.nbRebuy = nbRebuy;}

    public int getNbAddOn() {return nbAddOn;}

    public void setNbAddOn(int nbAddOn) {this.nbAddOn = nbAddOn;}

    public String getDateOut() {return dateOut;}

    public void setDateOut(String dateOut) {this.dateOut = dateOut;}

    public int getEndingPrize() {return endingPrize;}

    public void setEndingPrize(int endingPrize) {this.endingPrize = endingPrize;}

    public long getBounty() {return bounty;}

    public void setBounty(long bounty) {this.bounty = bounty;}

    public long getBountyEarned() {return bountyEarned;}

    public void setBountyEarned(long bountyEarned) {this.bountyEarned = bountyEarned;}

    /**
     * realName has no setter in this class; it is filled only by JSON binding or the copy
     * constructor.
     */
    public String getRealName() {return realName;}

    /**
     * Resets per-hand state: cards become null, the fold flag false, both bid amounts zero and the
     * dealer flag false. Money, status, replaced cards, the round flag and the straddle flag are
     * left as they are.
     */
    public void handStart()
    {
        cardDatas = null;
        hasFold = false;
        moneyBid = 0;
        moneyBidTotal = 0;
        isDealer = false;
    }

    public boolean isProPlayer()
    {
        return mark == PRO_PLAYER_MARK;
    }

    /**
     * Assigns a new empty list instead of clearing the old one, so a list obtained earlier from
     * getReplacedCards keeps its entries.
     */
    public void resetReplacedCards()
    {
        replacedCards = new ArrayList<Integer>();
    }

    public PlayerCallTimeData getPlayerCallTimeData()
    {
        return playerCallTimeData;
    }

    public void setPlayerCallTimeData(PlayerCallTimeData playerCallTimeData)
    {
        this.playerCallTimeData = playerCallTimeData;
    }

    public void setTimeBankStarted(long timeBankStarted)
    {
        this.timeBankStarted = timeBankStarted;
    }

    public long getTimeBankStarted()
    {
        return timeBankStarted;
    }

    /**
     * Setter for timeBankBalanceMillis; its name differs from the getter getTimeBankBalanceMillis.
     */
    public void setTimeBalanceMillis(long balanceMillis)
    {
        this.timeBankBalanceMillis = balanceMillis;
    }

    public long getTimeBankBalanceMillis()
    {
        return timeBankBalanceMillis;
    }

    public void setPlayerTurnStarted(long playerTurnStarted)
    {
        this.playerTurnStarted = playerTurnStarted;
    }

    public long getPlayerTurnStarted()
    {
        return playerTurnStarted;
    }
}
