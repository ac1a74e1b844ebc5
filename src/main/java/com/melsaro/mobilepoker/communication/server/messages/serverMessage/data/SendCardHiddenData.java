package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Data sent with the card of the player himself.
 */
public class SendCardHiddenData implements Serializable {

	/**
	 * The id for the idle table
	 **/
	private int idTable;

	/**
	 * The id for the player
	 **/
	private int idPlayer;

	/**
	 * Read from value2, separately from the card list. The list length may differ from this count,
	 * for example while cards are still being dealt.
	 */
	private int numberOfCardsExpected;

    /**
     * Holds exactly the list returned by the message; no copy is made.
     */
    private List<CardData> cardList;

	/**
	 * Personal dealer button info
	 **/
	private int dealerSeat;

    /**
     * Method that returns the idPlayer
     * @return An integer with the idPlayer
     */
	public int getIdPlayer() {
		return idPlayer;
	}

    /**
     * Method that sets the idPlayer
     * @param idPlayer An integer with the idPlayer
     */
	public void setIdPlayer(int idPlayer) {
		this.idPlayer = idPlayer;
	}

    /**
     * Method that returns the dealerSeat
     * @return An integer with the dealerSeat
     */
	public int getDealerSeat() {
		return dealerSeat;
	}

    /**
     * Method that sets the dealerSeat
     * @param dealerSeat An integer with the dealerSeat
     */
	public void setDealerSeat(int dealerSeat) {
		this.dealerSeat = dealerSeat;
	}

    /**
     * Method that returns the numberOfCardsExpected
     * @return An integer with the numberOfCardsExpected
     */
	public int getNumberOfCardsExpected() {
		return numberOfCardsExpected;
	}

    /**
     * Method that sets the numberOfCardsExpected
     * @param numberOfCardsExpected An integer with the numberOfCardsExpected
     */
	public void setNumberOfCardsExpected(int numberOfCardsExpected) {
		this.numberOfCardsExpected = numberOfCardsExpected;
	}

    /**
     * Method that returns the idTable
     * @return An integer with the idTable
     */
    public int getIdTable() {
        return idTable;
    }

    /**
     * Method that sets the idTable
     * @param idTable An integer with the idTable
     */
    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    /**
     * Method that returns the cardList
     * @return A list of CardData with the cardList
     */
    public List<CardData> getCardList() {
        return cardList;
    }

    /**
     * Method that sets the cardList
     * @param cardList A list of CardData with the cardList
     */
    public void setCards(List<CardData> cardList) {
        this.cardList = cardList;
    }

    /**
     * Method that returns the data object from the ServerMessageData object .
     * @param serverMessageData The ServerMessageData object to be parsed
     * @return The SendCardHiddenData object
     */
	public static SendCardHiddenData getInstance(ServerMessageData serverMessageData) {
		// dealerSeat comes from value and the expected card count from value2. Both are cast from
		// long to int, so out-of-range values wrap.
		SendCardHiddenData sendCardHiddenData = new SendCardHiddenData();
		sendCardHiddenData.setIdTable(serverMessageData.getIdTable());
		sendCardHiddenData.setIdPlayer(serverMessageData.getIdPlayer());
		sendCardHiddenData.setDealerSeat((int) serverMessageData.getValue());
		sendCardHiddenData.setCards(serverMessageData.getAllCardDataList());
        sendCardHiddenData.setNumberOfCardsExpected((int) serverMessageData.getValue2());
		return sendCardHiddenData;
	}

}
