/*
 * Optional listener told when an update download finishes, given the force flag.
 */
package com.melsaro.mobilepoker.installers;

public interface AppUpdateCallback {

    default void onDownloadComplete(boolean isForceUpdate) {
    }
}
