/*
 * A payload that holds one package id for a local request; there is no setter, so the value stays
 * as it was set at construction.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalBuyCurrencyPackageData extends BaseObject implements Serializable {

    private int packageId;

    public LocalBuyCurrencyPackageData(int packageId) {
        this.packageId = packageId;
    }

    public int getPackageId() {
        return packageId;
    }
}
