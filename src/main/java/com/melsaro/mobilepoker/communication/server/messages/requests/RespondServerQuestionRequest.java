/*
 * Wraps a text answer in a request whose type code is chosen by the caller rather than fixed here.
 * The answer is sent under the JSON key Str1.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class RespondServerQuestionRequest extends MessageRequest {
    @JsonProperty("Str1")
    private String response;

    public RespondServerQuestionRequest(int type, String response){
        super(type);
        this.response = response;
    }

    public static RespondServerQuestionRequest create(int type, String response){
        return new RespondServerQuestionRequest(type, response);
    }
}
