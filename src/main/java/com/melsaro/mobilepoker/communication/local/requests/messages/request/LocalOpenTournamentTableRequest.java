/*
 * Builds the local message that opens one tournament table: create takes the row data shown in the
 * tournament details, and the private constructor wraps it in a LocalOpenTournamentTableData
 * payload tagged LOCAL_OPEN_TOURNAMENT_TABLE.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;

public class LocalOpenTournamentTableRequest extends LocalMessageRequest
{
	/**
	 * The table data object is handed on as it is; null is not checked here, so any handling of
	 * null is left to the payload class.
	 */
	public static LocalMessageRequest create(TournamentDetailsTableData tournamentDetailsTableData) {
		return new LocalOpenTournamentTableRequest(LocalRequestType.LOCAL_OPEN_TOURNAMENT_TABLE,tournamentDetailsTableData);
	}

	private LocalOpenTournamentTableRequest(LocalRequestType localRequestType,TournamentDetailsTableData tournamentDetailsTableData)
	{
		super(localRequestType, new LocalOpenTournamentTableData(tournamentDetailsTableData));
	}
}
