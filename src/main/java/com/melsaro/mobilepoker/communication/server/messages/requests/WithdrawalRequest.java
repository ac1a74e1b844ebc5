/*
 * Builds a WITHDRAWAL request for an account, amount and withdraw type, with an optional fiat
 * currency. Both constructors are private, so instances come only from the two create() overloads.
 * Each overload picks the four- or three-argument WithdrawalData constructor depending on whether
 * a currency is given.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawalData;

public class WithdrawalRequest extends MessageRequest {
    @JsonUnwrapped
    private WithdrawalData data;

    public static MessageRequest create( String account, long amount, int withdrawType){
        return new WithdrawalRequest(RequestType.WITHDRAWAL.getValue(),
                account, amount, withdrawType);
    }

    /**
     * The withdrawType argument becomes the mode parameter of the constructor and of
     * WithdrawalData.
     */
    public static MessageRequest create( String account, long amount, int withdrawType, String fiatCurrency){
        return new WithdrawalRequest(RequestType.WITHDRAWAL.getValue(),
                account, amount, withdrawType, fiatCurrency);
    }

    private WithdrawalRequest(int type, String account, long amount, int mode,
                                      String fiatCurrency) {
        super(type);
        data = new WithdrawalData(account, amount, mode, fiatCurrency);
    }

    private WithdrawalRequest(int type, String account, long amount, int mode) {
        super(type);
        data = new WithdrawalData(account, amount, mode);
    }
}
