/*
 * Reads the "LiveLobbyTournament" JSON object into LiveLobbyTournamentData, held in one private
 * field that the getter returns and the setter overwrites; it is null if the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;

public class LiveLobbyTournamentResponse extends MessageResponse {

	@JsonProperty("LiveLobbyTournament")
	private LiveLobbyTournamentData data;

	public LiveLobbyTournamentData getData() {
		return data;
	}

	public void setData(LiveLobbyTournamentData data) {
		this.data = data;
	}

}
