/*
 * A MessageResponse whose JSON "AntiBotQuestion" object is bound by Jackson to one
 * AntiBotQuestionData field, which the getter returns and the setter replaces.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

public class AntiBotQuestionsResponse extends MessageResponse {

	@JsonProperty("AntiBotQuestion")
	private AntiBotQuestionData data;

	public AntiBotQuestionData getData() {
		return data;
	}

	public void setData(AntiBotQuestionData data) {
		this.data = data;
	}

}
