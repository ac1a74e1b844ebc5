package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Data message sent for a request to stop playing at the end of the current hand.
 *
 */
public class SkipNextHandData implements Serializable {

	/**
	 * The id for the idle table
	 **/
	private int idTable;

	/**
	 * The id for the idle player
	 **/
	private int idPlayer;

	/**
	 * Carries only the table and player ids. The request itself is the whole message.
	 */
	public int getIdTable() {
		return idTable;
	}

	public void setIdTable(int idTable) {
		this.idTable = idTable;
	}

	public int getIdPlayer() {
		return idPlayer;
	}

	public void setIdPlayer(int idPlayer) {
		this.idPlayer = idPlayer;
	}

	/**
	 * Method that returns the data object from the ServerMessageData object .
	 * @param serverMessageData The ServerMessageData object to be parsed
	 * @return The SkipNextHandData object
	 */
	public static SkipNextHandData getInstance(ServerMessageData serverMessageData) {

		SkipNextHandData skipNextHandData = new SkipNextHandData();
		skipNextHandData.setIdTable(serverMessageData.getIdTable());
		skipNextHandData.setIdPlayer(serverMessageData.getIdPlayer());
		return skipNextHandData;
	}

}
