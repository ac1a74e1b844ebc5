/*
 * Reads withdrawal completion data from a server response. The field has no setter, so Jackson
 * fills it during deserialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawCompletedData;

public class WithdrawCompletedResponse extends MessageResponse {

    /**
     * The field is package-private, so classes in this package can also assign it directly.
     */
    @JsonProperty("WithdrawalCompleted")
    WithdrawCompletedData data;

    public WithdrawCompletedData getData() {
        return data;
    }
}
