/*
 * Receives the server's error code and error text when a login attempt fails.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface LoginFailedCallback extends Callback {

    void onLoginFailed(int errorCode, String errorText);
}
