/*
 * Builds a TRANSACTION_HISTORY request carrying a single filter int. The filter is wrapped in
 * TransactionHistoryRequestData, whose fields Jackson flattens into the request.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.TransactionHistoryRequestData;

public class TransactionHistoryRequest extends MessageRequest {

    @JsonUnwrapped
    private TransactionHistoryRequestData data;

    /**
     * The object built here is a TransactionHistoryRequest that carries the TRANSACTION_HISTORY type
     * value.
     */
    public static MessageRequest create( int filter ){
        return new TransactionHistoryRequest(RequestType.TRANSACTION_HISTORY.getValue(), filter);
    }

    /**
     * The filter is stored here without any range check, so any int reaches
     * TransactionHistoryRequestData unchanged.
     */
    public TransactionHistoryRequest(int type, int filter) {
        super(type);
        data = new TransactionHistoryRequestData(filter);
    }

}
