/*
 * Deposit request payload. Gateway name, currency id and amount come straight from the
 * constructor, and the promo code is picked out of the gateway's dynamic field list.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DepositData {
    @JsonProperty("Str2")
    private String gatewayName;
    @JsonProperty("Value3")
    private int currency;
    @JsonProperty("Value2")
    private long amount;
    @JsonProperty("Value")
    private int gateway;
    @JsonProperty("Str1")
    private String promoCode;

    public DepositData(String gatewayName, int currency, long amount, List<PaymentGatewayFieldData> fields) {
        this.gatewayName = gatewayName;
        this.currency = currency;
        this.amount = amount;
        // Only a field named Str1 is used, as the promo code, and all others are ignored. If
        // several fields share that name, the last one wins; if none does, promoCode stays null.
        for (PaymentGatewayFieldData field : fields) {
            switch (field.getFieldName()) {
                case "Str1":
                    this.promoCode = field.getCurrentValue();
                    break;
            }
        }
    }

}
