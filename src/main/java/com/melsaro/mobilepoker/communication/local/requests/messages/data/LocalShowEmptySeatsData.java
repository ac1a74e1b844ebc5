package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * A payload with a single flag, set at construction and read through shouldShowEmptySeats, which
 * returns it unchanged.
 */
public class LocalShowEmptySeatsData extends BaseObject implements Serializable {

    private boolean show;

    public LocalShowEmptySeatsData(boolean show) {
        this.show = show;
    }

    public boolean shouldShowEmptySeats() {
        return show;
    }
}
