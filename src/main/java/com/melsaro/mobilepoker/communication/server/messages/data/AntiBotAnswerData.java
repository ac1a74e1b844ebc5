/*
 * Request body for an anti-bot reply. It pairs the table id with three integers that go out under
 * the generic keys "Value", "Value2" and "Value3".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AntiBotAnswerData {
    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Value")
    private int questionAnswerId;

    @JsonProperty("Value2")
    private int questionInternalId;

    @JsonProperty("Value3")
    private int questionAnswer;

    /**
     * Argument order matches the field order. questionAnswerId becomes "Value", questionInternalId
     * becomes "Value2" and questionAnswer becomes "Value3".
     */
    public AntiBotAnswerData(int tableId, int questionAnswerId, int questionInternalId, int questionAnswer) {
        this.tableId = tableId;
        this.questionAnswerId = questionAnswerId;
        this.questionInternalId = questionInternalId;
        this.questionAnswer = questionAnswer;
    }

    public int getQuestionAnswerId() {
        return questionAnswerId;
    }

    public int getQuestionInternalId() {
        return questionInternalId;
    }

    public int getQuestionAnswer() {
        return questionAnswer;
    }

    public int getTableId() {
        return tableId;
    }
}
