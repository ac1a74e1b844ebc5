/*
 * Listener for install events keyed by entity id; every method defaults to doing nothing, so
 * implementers override only what they need.
 */
package com.melsaro.mobilepoker.installers;

public interface InstallerCallback {

    default void onInstallResume(String entityId, boolean isSilent) {
    }

    default void onInstallProgress(String entityId, int progress, InstallerPhase phase) {
    }

    default void onInstallFinished(String entityId) {
    }

    default void onInstallError(String entityId, Exception exception) {
    }

    default void onInstallCanceled(String entityId) {
    }
}
