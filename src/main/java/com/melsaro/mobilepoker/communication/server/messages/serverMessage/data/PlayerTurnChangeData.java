package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Data sent when a player is in idle.
 * The server tells us that this is the time to send an action, and which one we can do
 */
public class PlayerTurnChangeData implements Serializable {


	/**
	 * Marks a turn that names no player; it is the default for idPlayer so a fresh object never
	 * reports a real player's turn.
	 */
	public static final int NO_PLAYER_ID = -1;

	/**
	 * Pre-selected action for the current turn; NOT_SET is the default and means no pre-action was
	 * chosen.
	 */
	public enum PreActionStatus {
		NOT_SET, FOLD, CHECK_FOLD, CHECK, CALL, CALL_ANY
	}

    /**
     * The id for the idle table
     **/
	private int idTable;

    /**
     * The id for the idle player
     **/
	private int idPlayer = NO_PLAYER_ID;

    /**
     * The minimum allowed bet
     **/
	private long minimumBet;

    /**
     * The minimum allowed raise
     **/
	private long minimumRaise;

    /**
     * The maximum allowed raise
     **/
	private long maximumRaise;

    /**
     * The actual player balance
     **/
	private long playerBalance;

    /**
     * The amount the player already bet
     **/
	private long playerAlreadyBet;

    /**
     * The amount the player had already bet in the previous round
     **/
	private long playerAlreadyBetInThePreviousRound;

    /**
     * The amount of the pot now
     **/
	private long pot;

    /**
     * The amount the higher bet of that round
     **/
	private long theHighestBet;

    /**
     * The  id of the player logged in
     */
	private int myId;

    /**
     * The Pre action status the user may have set
     */
    private PreActionStatus preActionStatus = PreActionStatus.NOT_SET;

    /**
     * The Pre action money balance the user may have set
     */
    private long preActionMoneyBalance;

    private boolean showCard = false;
    private long showCardUntil = 0L; // time to keep the view
    private boolean isBringIn = false;

    private long sevenStudDoubleBet = 0L;

    /**
     * Compares against myId, which getInstance never sets, so this stays false until setMyId is
     * called with the logged-in player's id. With the defaults myId is 0 and idPlayer is -1, so it
     * is false.
     */
    public boolean isMyTurn() {
        return myId == idPlayer;
    }

    /**
     * Public constructor
     */
	public PlayerTurnChangeData() {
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
     * Method that returns the minimumBet for that action
     * @return An long with the minimumBet
     */
	public long getMinimumBet() {
		return minimumBet;
	}

    /**
     * Method that sets the minimumBet
     * @param minimumBet A long with the minimumBet
     */
	public void setMinimumBet(long minimumBet) {
		this.minimumBet = minimumBet;
	}

    /**
     * Method that returns the minimumRaise for that action
     * @return A long with the minimumRaise
     */
	public long getMinimumRaise() {
		return minimumRaise;
	}

    /**
     * Method that sets the minimumRaise
     * @param minimumRaise A long with the minimumRaise
     */
	public void setMinimumRaise(long minimumRaise) {
		this.minimumRaise = minimumRaise;
	}

    /**
     * Method that returns the maximumRaise for that action
     * @return A long with the maximumRaise
     */
	public long getMaximumRaise() {
		return maximumRaise;
	}

    /**
     * Method that sets the maximumRaise
     * @param maximumRaise A long with the maximumRaise
     */
	public void setMaximumRaise(long maximumRaise) {
		this.maximumRaise = maximumRaise;
	}

    /**
     * Method that returns the playerBalance for that idle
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
     * Method that returns the playerAlreadyBet
     * @return A long with the playerAlreadyBet
     */
	public long getPlayerAlreadyBet() {
		return playerAlreadyBet;
	}

    /**
     * Method that sets the playerAlreadyBet
     * @param playerAlreadyBet A long with the playerAlreadyBet
     */
	public void setPlayerAlreadyBet(long playerAlreadyBet) {
		this.playerAlreadyBet = playerAlreadyBet;
	}

    /**
     * Method that returns the playerAlreadyBetInThePreviousRound
     * @return A long with the playerAlreadyBetInThePreviousRound
     */
	public long getPlayerAlreadyBetInThePreviousRound() {
		return playerAlreadyBetInThePreviousRound;
	}

    /**
     * Method that sets the playerAlreadyBetInThePreviousRound
     * @param playerAlreadyBetInThePreviousRound A long with the playerAlreadyBetInThePreviousRound
     */
	public void setPlayerAlreadyBetInThePreviousRound(long playerAlreadyBetInThePreviousRound) {
		this.playerAlreadyBetInThePreviousRound = playerAlreadyBetInThePreviousRound;
	}

    /**
     * Method that returns the pot
     * @return A long with the pot
     */
	public long getPot() {
		return pot;
	}

    /**
     * Method that sets the pot
     * @param pot A long with the pot
     */
	public void setPot(long pot) {
		this.pot = pot;
	}

    /**
     * Method that returns the theHighestBet
     * @return A long with the theHighestBet
     */
	public long getTheHighestBet() {
		return theHighestBet;
	}

    /**
     * Method that sets the theHighestBet
     * @param theHighestBet A long with the theHighestBet
     */
	public void setTheHighestBet(long theHighestBet) {
		this.theHighestBet = theHighestBet;
	}

    /**
     * Method that returns the myId
     * @return An integer with the myId
     */
	public int getMyId() {
		return myId;
	}

    /**
     * Method that sets the myId
     * @param myId An integer with the myId
     */
	public void setMyId(int myId) {
		this.myId = myId;
	}

    /**
     * Method that gets the preActionStatus
     * @return The preActionStatus
     */
    public PreActionStatus getPreActionStatus() {
        return preActionStatus;
    }

    /**
     * Method that sets the preActionStatus
     * @param preActionStatus The preActionStatus
     */
    public void setPreActionStatus(PreActionStatus preActionStatus) {
        this.preActionStatus = preActionStatus;
    }

    /**
     * Method that gets the preActionBalance
     * @return The preActionBalance
     */
    public long getPreActionMoneyBalance() {
        return preActionMoneyBalance;
    }

    /**
     * Method that sets the preActionBalance
     * @param preActionMoneyBalance A long with the preActionMoneyBalance
     */
    public void setPreActionMoneyBalance(long preActionMoneyBalance) {
        this.preActionMoneyBalance = preActionMoneyBalance;
    }

    /**
     * True only while the flag is set and the deadline is still in the future, so the card view
     * expires by itself without a reset call.
     */
    public boolean isShowCard() {
        return showCard && showCardUntil > System.currentTimeMillis();
    }

    /**
     * showTime is in seconds and is turned into an absolute deadline in milliseconds. For example,
     * showTime 5 at clock 1000000 gives a deadline of 1005000. Clearing the flag also zeroes the
     * deadline.
     */
    public void setShowCard(boolean showCard, long showTime) {
        this.showCard = showCard;
        if (showCard) {
            showCardUntil = System.currentTimeMillis() + showTime * 1000;
        } else {
            showCardUntil = 0;
        }
    }

    public boolean isBringIn() {
        return isBringIn;
    }

    public void setBringIn(boolean bringIn) {
        isBringIn = bringIn;
    }

    public long getSevenStudDoubleBet() {
        return sevenStudDoubleBet;
    }

    public void setSevenStudDoubleBet(long sevenStudDoubleBet) {
        this.sevenStudDoubleBet = sevenStudDoubleBet;
    }

    /**
     * Method that returns the data object from the ServerMessageData object .
     * @param serverMessageData The ServerMessageData object to be parsed
     * @return The PlayerTurnChangeData object
     */
	public static PlayerTurnChangeData getInstance(ServerMessageData serverMessageData) {
		// The wire fields map by position: value is the minimum bet, value2 the minimum raise and
		// value3 the maximum raise.
		PlayerTurnChangeData playerTurnChangeData = new PlayerTurnChangeData();
		playerTurnChangeData.setIdTable(serverMessageData.getIdTable());
		playerTurnChangeData.setIdPlayer(serverMessageData.getIdPlayer());
		playerTurnChangeData.setMinimumBet(serverMessageData.getValue());
		playerTurnChangeData.setMinimumRaise(serverMessageData.getValue2());
		playerTurnChangeData.setMaximumRaise(serverMessageData.getValue3());
		// Indexes 0 to 4 are read without a size check, so a list with fewer than five entries
		// throws IndexOutOfBoundsException. Index 5 is never read.
		List<Long> values = serverMessageData.getValues();
		playerTurnChangeData.setPlayerBalance(values.get(0));
		playerTurnChangeData.setPlayerAlreadyBet(values.get(1));
		playerTurnChangeData.setPlayerAlreadyBetInThePreviousRound(values.get(2));
		playerTurnChangeData.setPot(values.get(3));
		playerTurnChangeData.setTheHighestBet(values.get(4));
		// Index 6 is optional and only the value 1 means bring-in. Shorter lists leave isBringIn
		// false.
		if (values.size() >= 7) {
			playerTurnChangeData.setBringIn(values.get(6) == 1);
		}
		// Index 7 is optional; when it is absent sevenStudDoubleBet stays 0.
		if (values.size() >= 8) {
		    playerTurnChangeData.setSevenStudDoubleBet(values.get(7));
        }
		return playerTurnChangeData;
	}


}
