/*
 * Turns server error messages into login-failure callbacks, but only for the login, device and
 * socket error types listed in the switch. Error codes outside that list are dropped here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class LoginFailedController extends DefaultController<LoginFailedCallback> {

    @Override
    protected void handleError(ErrorData errorData) {
        ErrorType errorType = ErrorType.getByValue(errorData.getErrorCode());
        // Codes outside the listed cases leave the switch with no action. Listeners get the raw
        // code and text, not the resolved ErrorType.
        switch (errorType) {
            case ACCOUNT_NOT_VERIFIED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_SKIN_MISMATCH:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_BLOCKED_COUNTRY:
            case LOGIN_RESTRICTED_ACCOUNT:
            case LOGIN_SELF_EXCLUSION:
            case CONNECTION_FROM_ANOTHER_DEVICE:
            case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
            case SOCKET_EXCEPTION:
                dispatchData(callback -> callback.onLoginFailed(errorData.getErrorCode(), errorData.getErrorText()));
                break;
        }
    }
}
