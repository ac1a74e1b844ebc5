/*
 * Wraps one PerformActionType as a serializable payload, so a sender can name a table action such
 * as sitting out or leaving without extra arguments. The action is set only in the constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionPerformActionData extends BaseObject implements Serializable {
    private PerformActionType performActionType;

    public LocalUserInteractionPerformActionData(PerformActionType performActionType) {
        this.performActionType = performActionType;
    }

    public PerformActionType getPerformActionType() {
        return performActionType;
    }

    public enum PerformActionType {
        SIT_OUT_NEXT_HAND,
        SIT_OUT_NEXT_BB,
        SIT_OUT_I_AM_BACK,
        LEAVE_TABLE,
        GO_BACK,
        GO_HOME
    }
}
