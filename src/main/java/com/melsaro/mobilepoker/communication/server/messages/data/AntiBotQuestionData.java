/*
 * Read-only challenge filled by Jackson through its annotated private fields; with no setters or
 * constructor, its values come only from deserialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Anti-bot challenge pushed by the server. The two ids are sent back with the answer
 * (AntiBotAnswerRequest.answer); the answer picks one of the images by its 1-based position.
 */
public class AntiBotQuestionData implements Serializable {

    /**
     * Both ids read as 0 when their keys are absent, since they are primitive ints.
     */
    @JsonProperty("IdAntiCheatMessage")
    private int idAntiCheatMessage;
    @JsonProperty("IdChallenge")
    private int idChallenge;
    @JsonProperty("Question")
    private String question;
    /**
     * Null when the server sends no "Images" key.
     */
    @JsonProperty("Images")
    private List<String> images;

    public int getIdAntiCheatMessage() {
        return idAntiCheatMessage;
    }

    public int getIdChallenge() {
        return idChallenge;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getImages() {
        return images;
    }
}
