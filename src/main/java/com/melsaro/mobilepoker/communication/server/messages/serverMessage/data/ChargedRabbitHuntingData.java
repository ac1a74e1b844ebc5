/*
 * Describes a charge for rabbit hunting at a table: the charge type, amount and currency, decoded
 * from the numeric values of a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class ChargedRabbitHuntingData implements Serializable {
    private int tableId;
    /**
     * Free is only the starting value, because getInstance always calls setChargeType. What
     * getByValue returns for the given number decides the final type.
     */
    private RabbitHuntingPrizeData.ChargeType chargeType = RabbitHuntingPrizeData.ChargeType.Free;
    private int amount;
    private int currencyId;

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public RabbitHuntingPrizeData.ChargeType getChargeType() {
        return chargeType;
    }

    /**
     * Takes the raw number and converts it through ChargeType.getByValue, so this setter and
     * getChargeType use different types.
     */
    public void setChargeType(int value) {
        this.chargeType = RabbitHuntingPrizeData.ChargeType.getByValue(value);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public static ChargedRabbitHuntingData getInstance(ServerMessageData data) {
        ChargedRabbitHuntingData result = new ChargedRabbitHuntingData();
        result.setTableId(data.getIdTable());
        // Each call reads a separate message field, so their order does not matter: value3 is the
        // currency, value2 the amount and value the charge type, each cast to int.
        result.setCurrencyId((int) data.getValue3());
        result.setAmount((int) data.getValue2());
        result.setChargeType((int) data.getValue());
        return result;
    }
}
