/*
 * Pairs a navigation target with an optional Android Bundle of extras as a payload. Both
 * references are final, so the target and bundle a payload names are fixed once it is built.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import android.os.Bundle;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalUserInteractionNavigationData extends BaseObject implements Serializable {

    private final NavigationItemType navigationItemType;
    private final Bundle bundle;

    /**
     * Sets the bundle to null, so code reading getBundle must handle null for payloads built with
     * this constructor.
     */
    public LocalUserInteractionNavigationData(NavigationItemType navigationItemType) {
        this.navigationItemType = navigationItemType;
        this.bundle = null;
    }

    public LocalUserInteractionNavigationData(NavigationItemType navigationItemType, Bundle bundle) {
        this.navigationItemType = navigationItemType;
        this.bundle = bundle;
    }

    public NavigationItemType getNavigationItemType() {
        return navigationItemType;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * The fixed set of targets that a navigation payload can name.
     */
    public enum NavigationItemType {
        SHOW_PASSWORD_DIALOG,
        LAUNCHER_ACTIVITY,
        LAUNCHER_ACTIVITY_REGISTRATION_SUCCESS,
        POKER_TABLE_ACTIVITY,
        OPEN_TOURNAMENT_TABLE_DETAILS,
        OPEN_SIT_N_GO_TABLE_DETAILS,
        OPEN_SPIN_N_GO_TABLE_DETAILS,
        FINISH_ACTIVITY,
        SHOW_LEAVE_TABLE_DIALOG
    }
}
