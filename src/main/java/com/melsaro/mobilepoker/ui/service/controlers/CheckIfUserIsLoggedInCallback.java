/*
 * Reports the login status, the biometric setting and app update details to the caller.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.LoginStatus;

public interface CheckIfUserIsLoggedInCallback extends Callback {
    void onCheckIfUserIsLoggedInResponse(LoginStatus loginStatus, boolean isBiometricAuthSet, boolean shouldAppUpdate, boolean isForceUpdate, String appUpdateUrl);
}
