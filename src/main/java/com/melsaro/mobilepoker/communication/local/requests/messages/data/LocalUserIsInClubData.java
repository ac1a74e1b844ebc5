/*
 * Carries one boolean flag as a serializable payload. The constructor is the only place that sets
 * it, and getIsInClub reads it.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserIsInClubData extends BaseObject implements Serializable {
    private boolean isInClub;

    public LocalUserIsInClubData(boolean isInClub) {

        this.isInClub = isInClub;
    }

    public boolean getIsInClub() {
        return isInClub;
    }
}
