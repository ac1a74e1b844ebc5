/*
 * Carries one transfer amount as a serializable payload; the amount is set only by the
 * constructor, since the class has no setter.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalTransferData extends BaseObject implements Serializable {
    private long transferAmount;

    public LocalTransferData(long transferAmount) {
        this.transferAmount = transferAmount;
    }

    public long getTransferAmount() {
        return transferAmount;
    }
}
