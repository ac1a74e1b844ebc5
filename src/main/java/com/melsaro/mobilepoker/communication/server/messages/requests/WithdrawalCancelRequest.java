/*
 * Builds a CANCEL_WITHDRAWAL request naming one withdrawal by id, wrapped in WithdrawalCancelData.
 * create() supplies the type code, so callers pass only the id.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawalCancelData;

public class WithdrawalCancelRequest extends MessageRequest {

    /**
     * Jackson flattens the withdrawal id field into the top-level JSON object.
     */
    @JsonUnwrapped
    private WithdrawalCancelData data;

    public static MessageRequest create( int idWithdraw ){
        return new WithdrawalCancelRequest(RequestType.CANCEL_WITHDRAWAL.getValue(), idWithdraw);
    }

    public WithdrawalCancelRequest(int type, int idWithdraw) {
        super(type);
        data = new WithdrawalCancelData(idWithdraw);
    }

}
