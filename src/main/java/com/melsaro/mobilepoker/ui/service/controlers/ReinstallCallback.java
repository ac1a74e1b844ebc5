/*
 * Listener contract that asks the UI to reinstall from a URL, optionally forced.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface ReinstallCallback extends Callback {

    void onReinstall(String url, boolean force);
}
