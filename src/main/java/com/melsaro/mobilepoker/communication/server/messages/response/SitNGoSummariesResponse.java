/*
 * Binds the "SitNGoSummaries" JSON array to a list of TournamentSummaries inside this
 * MessageResponse; getData returns the stored list itself, or null when the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.util.List;

public class SitNGoSummariesResponse extends MessageResponse {

	@JsonProperty("SitNGoSummaries")
	private List<TournamentSummaries> data;

	public List<TournamentSummaries> getData() {
		return data;
	}

	public void setData(List<TournamentSummaries> data) {
		this.data = data;
	}

}
