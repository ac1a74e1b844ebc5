/*
 * Builds a TIP_UPGRADE request with the same shape as the tip-replace request: a final table id
 * sent as IdTable and a final long amount sent as Value. The constructor sets the type code
 * itself.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class TipUpgradeRequest extends MessageRequest {
    @JsonProperty("IdTable")
    private final int idTable;
    @JsonProperty("Value")
    private final long money;

    public static MessageRequest create(int idTable, long money) {
        return new TipUpgradeRequest(idTable, money);
    }

    public TipUpgradeRequest(int idTable, long money) {
        super(RequestType.TIP_UPGRADE.getValue());
        this.idTable = idTable;
        this.money = money;
    }

}
