/*
 * Notified when the app becomes ready to use.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface AppIsReadyCallback extends Callback {
    void onAppReady();
}
