/*
 * Listener for the server's replies to the two forgot-password steps: requesting a security code,
 * then resetting the password with that code.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;

public interface ForgotPasswordCallback extends Callback {

    void onGetSecurityCodeResponse(ForgotPasswordResponse response);
    void onResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse response);

}
