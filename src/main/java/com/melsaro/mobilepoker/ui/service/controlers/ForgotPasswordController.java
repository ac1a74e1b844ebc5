/*
 * Forwards each forgot-password response unchanged to the matching ForgotPasswordCallback method.
 * The security-code reply goes to onGetSecurityCodeResponse and the reset reply to
 * onResetPasswordWithSecurityCodeResponse; no state is held.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;

public class ForgotPasswordController extends DefaultController<ForgotPasswordCallback> {

    @Override
    protected void handleGetSecurityCodeResponse(ForgotPasswordResponse response) {
        dispatchData(callback -> callback.onGetSecurityCodeResponse(response));
    }

    @Override
    protected void handleResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse response) {
        dispatchData(callback -> callback.onResetPasswordWithSecurityCodeResponse(response));
    }

}
