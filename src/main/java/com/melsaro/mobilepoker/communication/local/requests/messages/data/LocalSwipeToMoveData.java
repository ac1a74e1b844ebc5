/*
 * A payload with one enabled flag, fixed in the constructor and returned unchanged by isEnabled.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalSwipeToMoveData extends BaseObject implements Serializable {

    private boolean enabled;

    public LocalSwipeToMoveData(boolean enabled) {

        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
