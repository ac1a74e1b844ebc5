/*
 * Holds a list of version log entries received under the "VersionLogs" key, bound by Jackson and
 * exposed through a getter and setter pair.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;

import java.util.List;

public class VersionLogsData extends MessageResponse {

    /**
     * An absent key leaves the list null, while an empty array gives an empty list.
     */
    @JsonProperty("VersionLogs")
    private List<VersionLog> data;

    public List<VersionLog> getData() {
        return data;
    }

    public void setData(List<VersionLog> data) {
        this.data = data;
    }
}
