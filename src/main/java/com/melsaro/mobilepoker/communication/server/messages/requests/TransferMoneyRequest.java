/*
 * Builds a TRANSFER_MONEY request that sends an amount in a given currency to a user named by
 * username, with an optional reason. The three-argument create() forwards to the four-argument one
 * with an empty reason, and that one supplies the type code to the constructor.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class TransferMoneyRequest extends MessageRequest {
    /**
     * The fields map to generic JSON keys: amount to Value, currency to Value2, the recipient to
     * Str1 and the reason to Str2.
     */
    @JsonProperty("Value")
    private long amount;
    @JsonProperty("Value2")
    private int currency;
    @JsonProperty("Str1")
    private String usernameReceiveMoney;
    @JsonProperty("Str2")
    private String reason;

    public static MessageRequest create(
            long amount, String usernameReceiveMoney, int currency) {
        return create(amount, usernameReceiveMoney, "", currency);
    }

    public static MessageRequest create(
            long amount, String usernameReceiveMoney, String reason, int currency) {
        // The factories take currency last, but the constructor takes it second, right after the
        // amount.
        return new TransferMoneyRequest(
                RequestType.TRANSFER_MONEY.getValue(), amount,currency, usernameReceiveMoney, reason);
    }

    public TransferMoneyRequest(
            int type, long amount, int currency, String usernameReceiveMoney, String reason) {
        super(type);
        this.amount = amount;
        this.currency = currency;
        this.usernameReceiveMoney = usernameReceiveMoney;
        this.reason = reason;
    }

}
