/*
 * Sends a player's answer to an anti-bot challenge. The constructor is private, so the static
 * answer method is the only way to build one. It tags the request ANTI_BOT_ANSWER and packs the
 * message id, the challenge id, the answer and the chosen image's int code into AntiBotAnswerData,
 * whose fields are flattened into the request JSON.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotAnswerData;

public class AntiBotAnswerRequest extends MessageRequest {

	@JsonUnwrapped
	private AntiBotAnswerData data;

	public AntiBotAnswerData getData() {
		return data;
	}

	public void setData(AntiBotAnswerData data) {
		this.data = data;
	}

	private AntiBotAnswerRequest(int requestType, int idAntiCheatMessage, int idChallenge, int answer,
		QuestionAnswer imageId) {

		super(requestType);
		// imageId is reduced to its int value here, so passing null throws a NullPointerException.
		this.data = new AntiBotAnswerData(idAntiCheatMessage, idChallenge, answer, imageId.getValue());
	}

	/**
	 * Image choices and their wire codes: SKIPPED is 0, and IMAGE1 to IMAGE4 are 1 to 4, so IMAGE3
	 * sends 3.
	 */
	public enum QuestionAnswer {
		SKIPPED(0),
		IMAGE1(1),
		IMAGE2(2),
		IMAGE3(3),
		IMAGE4(4);

		private final int value;

		QuestionAnswer(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public static MessageRequest answer(int idAntiCheatMessage, int idChallenge, int answer,
		QuestionAnswer imageId) {

		return new AntiBotAnswerRequest(RequestType.ANTI_BOT_ANSWER.getValue(), idAntiCheatMessage, idChallenge, answer, imageId);
	}
}
