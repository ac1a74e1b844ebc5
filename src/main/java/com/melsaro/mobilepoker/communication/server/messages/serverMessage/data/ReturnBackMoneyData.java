package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Data sent when old stake money is returned.
 *
 */
public class ReturnBackMoneyData implements Serializable {

	/**
	 * The id for the player whose money was returned
	 **/
	private int idPlayer;

	/**
	 * The id for the player's table
	 **/
	private int idTable;

	/**
	 * The amount of money returned
	 **/
	private long returnedMoney;

	/**
	 * The actual player balance
	 **/
	private long playerBalance;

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
     * Method that returns the returnedMoney
     * @return A long with the returnedMoney
     */
	public long getReturnedMoney() {
		return returnedMoney;
	}

    /**
     * Method that sets the returnedMoney
     * @param returnedMoney A long with the returnedMoney
     */
	public void setReturnedMoney(long returnedMoney) {
		this.returnedMoney = returnedMoney;
	}

    /**
     * Method that returns the playerBalance
     * @return A long with the playerBalance
     */
	public long getPlayerBalance() {
		return playerBalance;
	}

    /**
     * Method that sets the playerBalance
     * @param playerBalance A long with the playerBalance
     */
	public void setPlayerBalance(long playerBalance) {
		this.playerBalance = playerBalance;
	}

    /**
     * Method that returns the data object from the ServerMessageData object .
     * @param serverMessageData The ServerMessageData object to be parsed
     * @return The ReturnBackMoneyData object
     */
	public static ReturnBackMoneyData getInstance(ServerMessageData serverMessageData) {
		// The two amounts map against their naming order: value is the returned money and value2
		// is the new balance. Swapping them shows the refund as the balance.
		ReturnBackMoneyData returnBackMoneyData = new ReturnBackMoneyData();
		returnBackMoneyData.setIdPlayer(serverMessageData.getIdPlayer());
		returnBackMoneyData.setIdTable(serverMessageData.getIdTable());
		returnBackMoneyData.setPlayerBalance(serverMessageData.getValue2());// notice the order : value2 holds the balance, value the returned money
		returnBackMoneyData.setReturnedMoney(serverMessageData.getValue());
		return returnBackMoneyData;
	}

}
