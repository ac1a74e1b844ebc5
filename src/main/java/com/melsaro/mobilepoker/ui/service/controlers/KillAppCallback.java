/*
 * Listener asked to close itself when the application is killed.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface KillAppCallback extends Callback {

    void onKillApplication();
}
