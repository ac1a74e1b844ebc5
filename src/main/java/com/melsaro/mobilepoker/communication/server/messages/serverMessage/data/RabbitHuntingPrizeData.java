/*
 * Decodes a rabbit-hunting prize notice from a server message into a table id, an amount, a
 * currency id and a charge type. The setters for these decoded fields are private, so getInstance
 * is the only way to fill them; only the currency object can be set from outside afterward. The
 * charge type is resolved from an integer through the lookup map inside ChargeType.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Data sent when a player ends his rabbit hunting and the prize is ready to collect
 */

public class RabbitHuntingPrizeData implements Serializable {
    private int idTable;
    private int amount;
    private int currencyId;
    /**
     * Starts as Free, but getInstance always overwrites it through setChargeType.
     */
    private RabbitHuntingPrizeData.ChargeType chargeType = RabbitHuntingPrizeData.ChargeType.Free;
    private CurrencyData prizeDataCurrency;

    public RabbitHuntingPrizeData() {
    }

    public int getIdTable() {
        return idTable;
    }

    private void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getAmount() {
        return amount;
    }

    private void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    private void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public RabbitHuntingPrizeData.ChargeType getChargeType() {
        return chargeType;
    }

    private void setChargeType(int chargeType) {
        // getByValue returns null for any integer with no matching constant, such as 4, so this
        // field can end up null.
        this.chargeType = RabbitHuntingPrizeData.ChargeType.getByValue(chargeType);
    }

    public CurrencyData getPrizeDataCurrency() {
        return this.prizeDataCurrency;
    }

    public void setPrizeDataCurrency(CurrencyData prizeDataCurrency) {
        this.prizeDataCurrency = prizeDataCurrency;
    }

    public static RabbitHuntingPrizeData getInstance(ServerMessageData serverMessageData) {
        // The amount of the rabbit hunting prize; -1 if no currency has been set to collect it
        int amount = (int) serverMessageData.getValue();
        RabbitHuntingPrizeData rabbitHuntingPrize = new RabbitHuntingPrizeData();
        rabbitHuntingPrize.setIdTable(serverMessageData.getIdTable());
        // amount was narrowed from the long message value, so a value outside int range wraps
        // instead of failing.
        rabbitHuntingPrize.setAmount(amount);
        rabbitHuntingPrize.setCurrencyId((int) serverMessageData.getValue2());
        // Free charge type as default (when amount==-1)
        int chargeTypeValue = (amount == -1) ? 0 : (int) serverMessageData.getValue3();
        // When amount is -1, value3 is ignored and 0 maps to Free; for example, amount 50 with
        // value3 equal to 2 gives Emotikens.
        rabbitHuntingPrize.setChargeType(chargeTypeValue);
        return rabbitHuntingPrize;
    }

    public enum ChargeType {
        Free(0),
        BigBlind(1),
        Emotikens(2),
        Currency(3);

        /**
         * Filled once in the static block below from values(), keyed by each constant's code, so
         * getByValue is a single map lookup; a new constant reusing an existing code would replace
         * the earlier entry.
         */
        private static final Map<Integer, ChargeType> byValue = new HashMap<>();

        static {
            ChargeType[] chargeTypes = values();
            for (ChargeType type : chargeTypes) {
                byValue.put(type.type, type);
            }
        }

        private final int type;

        ChargeType(int type) {
            this.type = type;
        }

        public static ChargeType getByValue(int value) {
            return byValue.get(value);
        }

    }
}
