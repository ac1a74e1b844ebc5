/*
 * Request body that asks to replace cards in one hand at a table, built in code through its
 * constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReplaceCardsData {

    @JsonProperty(value = "IdTable")
    int tableId;

    @JsonProperty(value = "HandNumber")
    int handNumber;

    /**
     * Sent under the key "Str1", so the JSON name does not show that it holds the cards to
     * replace.
     */
    @JsonProperty(value = "Str1")
    String cardsToReplace;

    public ReplaceCardsData(int tableId, int handNumber, String cardsToReplace) {
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.cardsToReplace = cardsToReplace;
    }
}
