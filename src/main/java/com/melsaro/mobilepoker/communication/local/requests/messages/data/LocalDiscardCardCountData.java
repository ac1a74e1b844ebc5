/*
 * Immutable single-value payload; the count is set once in the constructor, and no range is
 * checked.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload carrying how many cards are currently chosen for discard.
 */
public class LocalDiscardCardCountData extends BaseObject implements Serializable {

    private final int count;

    public LocalDiscardCardCountData(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
