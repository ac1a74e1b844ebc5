/*
 * Wraps one CurrencyData built by getInstance from a server message: the code from the text field,
 * the id from value and the multiplier from value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class InfoCurrencyData implements Serializable {
    private CurrencyData currencyData;

    public static InfoCurrencyData getInstance( ServerMessageData messageData ){
        InfoCurrencyData infoCurrencyData = new InfoCurrencyData();
        // Each call makes a new CurrencyData, so two results never share one currency object.
        CurrencyData currencyData = new CurrencyData();
        currencyData.setCode(messageData.getText());
        currencyData.setId((int)messageData.getValue());
        // Both numbers are long values cast to int, keeping the low 32 bits.
        currencyData.setMultiplier((int)messageData.getValue2());
        infoCurrencyData.setCurrencyData(currencyData);
        return infoCurrencyData;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }
}
