/*
 * Builds a LOCAL_BUY_CURRENCY_PACKAGE request that carries the package id inside a
 * LocalBuyCurrencyPackageData. The constructor is private, so create is the only entry point; it
 * always fixes the request type and returns the value as the base LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalBuyCurrencyPackageRequest extends LocalMessageRequest {
    private LocalBuyCurrencyPackageData data;

    private LocalBuyCurrencyPackageRequest(LocalRequestType requestType, BaseObject data) {
        super(requestType, data);
    }


    public static LocalMessageRequest create(int packageId) {
        return new LocalBuyCurrencyPackageRequest(LocalRequestType.LOCAL_BUY_CURRENCY_PACKAGE, new LocalBuyCurrencyPackageData(packageId));
    }
}
