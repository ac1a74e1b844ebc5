/*
 * Carries all ring table summaries sent under "TableSummaries" as a list. Jackson deserializes
 * each element into the same type that is used for a single opened table.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

import java.util.List;

public class TableSummariesResponse extends MessageResponse {

    /**
     * A missing key leaves this field null rather than an empty list.
     */
    @JsonProperty("TableSummaries")
    private List<RingSummariesData> data;

    public List<RingSummariesData> getData() {
        return data;
    }

    public void setData(List<RingSummariesData> data) {
        this.data = data;
    }
}
