/*
 * Holds one snapshot of a poker table's state, and Jackson maps each annotated field to the
 * capitalised JSON key named in its annotation, such as Players or PotsDetails. The copy
 * constructor gives an object whose lists are separate from the source's but whose player, card
 * and pot objects are shared with it. Two card series are kept apart from the public cards. For
 * each series, a get-new-cards method collects the cards flagged new and a reset method clears
 * those flags, so calling get and then reset reports each new card once. It also counts the
 * players whose isPlaying is true.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInformationData extends BaseObject implements Serializable {
	private int previousHandNumber = -1;

	/**
	 * Jackson builds the object through the no-arg constructor, so a message with no IdTournament
	 * key leaves this at -1 rather than 0.
	 */
	@JsonProperty("IdTournament")
	private int idTournament = -1;

	@JsonProperty("HandNumber")
	private int handNumber;

	@JsonProperty("Id")
	private int id;

	@JsonProperty("Players")
	private List<PlayerData> players;

	@JsonProperty("CurrentPlayerTurn")
	private int currentPlayerTurn;

	@JsonProperty("PublicCards")
	private List<CardData> publicCards;

	@JsonProperty("PotsDetails")
	private List<PotDetailData> potDetail;

	@JsonProperty("Status")
	private int status;

	@JsonProperty("MinimunBid")
	private long minimunBid;

	@JsonProperty("MinimunRaise")
	private long minimunRaise;

	@JsonProperty("MaximumBid")
	private long maximumBid;

	@JsonProperty("PotBet")
	private long potBet;

	@JsonProperty("HighestBet")
	private long highestBet;

	@JsonProperty("IdPlayersWaiting")
	private List<Integer> idPlayersWaiting;

	@JsonProperty("PauseUntil")
	private long pauseUntil;

	@JsonProperty("CommunityCardsR2T1")
	private List<CardData> communityCardsR2T1;

	@JsonProperty("CommunityCardsR2T2")
	private List<CardData> communityCardsR2T2;

	@JsonProperty("BlindLevel")
	private long blindLevel;

	@JsonProperty("SmallBlind")
	private long smallBlind;

    @JsonProperty("Ante")
    private long ante;

    @JsonProperty("BountyPotRing")
    private long ringBounty;

	@JsonProperty("JackPotPrize")
	private long jackPotPrize;


	/**
	 * All list fields stay null here until a setter or Jackson fills them, so callers of the list
	 * getters must allow for null.
	 */
	public TableInformationData() {}

	/**
	 * Each list is copied into a new ArrayList, so adding or removing entries on one object leaves
	 * the other unchanged. The PlayerData, CardData and PotDetailData elements are the same
	 * instances, so resetting new-card flags on a copy also clears them on the source.
	 */
	public TableInformationData(TableInformationData tableInformationData) {
		this.previousHandNumber = tableInformationData.previousHandNumber;
		this.handNumber = tableInformationData.handNumber;
		this.id = tableInformationData.id;
		this.idTournament = tableInformationData.idTournament;
		this.players = new ArrayList<>(tableInformationData.players);
		this.currentPlayerTurn = tableInformationData.currentPlayerTurn;
		this.publicCards = new ArrayList<>(tableInformationData.publicCards);
		this.potDetail = new ArrayList<>(tableInformationData.potDetail);
		this.status = tableInformationData.status;
		this.minimunBid = tableInformationData.minimunBid;
		this.minimunRaise = tableInformationData.minimunRaise;
		this.maximumBid = tableInformationData.maximumBid;
		this.potBet = tableInformationData.potBet;
		this.highestBet = tableInformationData.highestBet;
		// These three lists may be null in the source and then stay null in the copy; otherwise
		// each is copied into a new ArrayList.
		this.idPlayersWaiting = (tableInformationData.idPlayersWaiting == null) ? null : new ArrayList<>(tableInformationData.idPlayersWaiting);
		this.pauseUntil = tableInformationData.pauseUntil;
		this.communityCardsR2T1 = (tableInformationData.communityCardsR2T1 == null) ? null : new ArrayList<>(tableInformationData.communityCardsR2T1);
		this.communityCardsR2T2 = (tableInformationData.communityCardsR2T2 == null) ? null : new ArrayList<>(tableInformationData.communityCardsR2T2);
		this.blindLevel = tableInformationData.blindLevel;
		this.smallBlind = tableInformationData.smallBlind;
        this.ante = tableInformationData.ante;
        this.ringBounty = tableInformationData.ringBounty;
		this.jackPotPrize = tableInformationData.jackPotPrize;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this object. The other
	 * list getters behave the same way.
	 */
	public List<PlayerData> getPlayers() {
		return players;
	}

	public void setPlayers(List<PlayerData> players) {
		this.players = players;
	}

	public List<CardData> getPublicCards() {
		return publicCards;
	}

	public void setPublicCards(List<CardData> publicCards) {
		this.publicCards = publicCards;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getHandNumber() {
		return handNumber;
	}

	public void setHandNumber(int handNumber) {
		this.handNumber = handNumber;
	}

	public int getIdTournament() {
		return idTournament;
	}

	public void setIdTournament(int idTournament) {
		this.idTournament = idTournament;
	}

	public int getCurrentPlayerTurn() {
		return currentPlayerTurn;
	}

	public void setCurrentPlayerTurn(int currentPlayerTurn) {
		this.currentPlayerTurn = currentPlayerTurn;
	}

	public long getMinimunBid() {
		return minimunBid;
	}

	public void setMinimunBid(long minimunBid) {
		this.minimunBid = minimunBid;
	}

	public long getMinimunRaise() {
		return minimunRaise;
	}

	public void setMinimunRaise(long minimunRaise) {
		this.minimunRaise = minimunRaise;
	}

	public long getMaximumBid() {
		return maximumBid;
	}

	public void setMaximumBid(long maximumBid) {
		this.maximumBid = maximumBid;
	}

	public long getPotBet() {
		return potBet;
	}

	public void setPotBet(long potBet) {
		this.potBet = potBet;
	}

	public long getHighestBet() {
		return highestBet;
	}

	public void setHighestBet(long highestBet) {
		this.highestBet = highestBet;
	}

	public List<Integer> getIdPlayersWaiting() {
		return idPlayersWaiting;
	}

	public void setIdPlayersWaiting(List<Integer> idPlayersWaiting) {
		this.idPlayersWaiting = idPlayersWaiting;
	}

	public long getPauseUntil() {
		return pauseUntil;
	}

	public void setPauseUntil(long pauseUntil) {
		this.pauseUntil = pauseUntil;
	}

	public List<CardData> getCommunityCardsR2T1() {
		return communityCardsR2T1;
	}

	public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
		this.communityCardsR2T1 = communityCardsR2T1;
	}

	public List<CardData> getCommunityCardsR2T2() {
		return communityCardsR2T2;
	}

	public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
		this.communityCardsR2T2 = communityCardsR2T2;
	}

	public long getBlindLevel() {
		return blindLevel;
	}

	public void setBlindLevel(long blindLevel) {
		this.blindLevel = blindLevel;
	}

	public long getSmallBlind() {
		return smallBlind;
	}

	public void setSmallBlind(long smallBlind) {
		this.smallBlind = smallBlind;
	}

	public List<PotDetailData> getPotDetail() {
		return potDetail;
	}

	public void setPotDetail(List<PotDetailData> potDetail) {
		this.potDetail = potDetail;
	}

	public int getPreviousHandNumber() {
		return previousHandNumber;
	}

	public void setPreviousHandNumber(int previousHandNumber) {
		this.previousHandNumber = previousHandNumber;
	}

    public long getRingBounty() {
        return ringBounty;
    }

	public long getJackPotPrize() {
		return jackPotPrize;
	}

	public void setJackPotPrize(long jackPotPrize) {
		this.jackPotPrize = jackPotPrize;
	}

	public void setRingBounty(long ringBounty) {
        this.ringBounty = ringBounty;
    }

	// returns the new cards from Series 1
	public List<CardData> getNewCardsSeries1() {
		// Returns a new list, which is empty rather than null when series 1 is absent, holding the
		// flagged cards in series order. For example, [A new, B old, C new] gives [A, C].
		List<CardData> newCardsList = new ArrayList<CardData>();
		if (communityCardsR2T1 != null) for (CardData card : communityCardsR2T1) if (card.isNewCard()) newCardsList.add(card);
		return newCardsList;
	}

	// returns the new cards from Series 2
	public List<CardData> getNewCardsSeries2() {
		List<CardData> newCardsList = new ArrayList<CardData>();
		if (communityCardsR2T2 != null) for (CardData card : communityCardsR2T2) if (card.isNewCard()) newCardsList.add(card);
		return newCardsList;
	}

	// resets New Card value for Series 1 cards
	public void resetNewCardsSeries1() {
		// Clears the flag on the shared CardData objects, so a later getNewCardsSeries1 returns an
		// empty list until cards are flagged new again.
		if (communityCardsR2T1 != null) for (CardData card : communityCardsR2T1) if (card.isNewCard()) card.setNewCard(false);
	}

	// resets New Card value for Series 2 cards
	public void resetNewCardsSeries2() {
		if (communityCardsR2T2 != null) for (CardData card : communityCardsR2T2) if (card.isNewCard()) card.setNewCard(false);
	}

    public int getActivePlayersCount() {
        // Null entries are skipped. For example, [playing, null, not playing, playing] gives 2,
        // and a null or empty list gives 0.
        int activePlayersCount = 0;
        if (players != null && !players.isEmpty()) {
            for(PlayerData playerData : players)
                if (playerData != null && playerData.isPlaying())
                    ++activePlayersCount;
        }
        return activePlayersCount;
    }
}
