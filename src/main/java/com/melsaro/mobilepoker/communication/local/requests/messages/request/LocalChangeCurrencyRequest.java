/*
 * Builds a LOCAL_CHANGE_CURRENCY request that carries a currency id together with a TableType. The
 * private constructor wraps both values into a LocalChangeCurrencyData, so create alone decides
 * the request type, and it returns the base LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class LocalChangeCurrencyRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int currencyId, TableType tableType) {
        return new LocalChangeCurrencyRequest(LocalRequestType.LOCAL_CHANGE_CURRENCY, currencyId, tableType);
    }

    private LocalChangeCurrencyRequest(LocalRequestType requestType, int currencyId, TableType tableType) {
        super(requestType, new LocalChangeCurrencyData(currencyId, tableType));
    }
}
