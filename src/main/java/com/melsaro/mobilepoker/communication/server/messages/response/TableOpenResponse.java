/*
 * Binds the single table summary of a table-open reply, using the same data type as each entry of
 * the table summaries list response.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

public class TableOpenResponse extends MessageResponse {

    /**
     * The server sends one object under this key, not a list; an absent key leaves the field null.
     */
    @JsonProperty("TableSummary")
    private RingSummariesData data;

    public RingSummariesData getData() {
        return data;
    }

    public void setData(RingSummariesData data) {
        this.data = data;
    }
}
