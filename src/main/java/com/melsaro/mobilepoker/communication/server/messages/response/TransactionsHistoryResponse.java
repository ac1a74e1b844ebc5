/*
 * Carries the cashier's transaction history list under "TransactionsHistory". Its element type
 * comes from the cashier UI package rather than the server data package.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.List;

public class TransactionsHistoryResponse extends MessageResponse {

    /**
     * Each JSON array element becomes one list entry; a missing key leaves the field null.
     */
    @JsonProperty("TransactionsHistory")
    private List<TransactionsHistoryData> data;

    public List<TransactionsHistoryData> getData() {
        return data;
    }

    public void setData(List<TransactionsHistoryData> data) {
        this.data = data;
    }

}
