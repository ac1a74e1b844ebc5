/*
 * A payload that holds one currency id; it has no setter, so the value is fixed when the object is
 * constructed.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalShopCurrencyChangeData extends BaseObject implements Serializable {

    private int currencyId;

    public LocalShopCurrencyChangeData(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
