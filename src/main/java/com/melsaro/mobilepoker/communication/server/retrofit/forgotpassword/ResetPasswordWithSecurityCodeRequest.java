/*
 * Builds the request that resets a password with a security code: getInstance stores the email,
 * code and new password in one data object, and makeCall posts it to the resetPassword endpoint
 * under the RESET_PASSWORD_WITH_SECURITY_CODE tag.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class ResetPasswordWithSecurityCodeRequest extends RetrofitMessageRequest<ForgotPasswordApiService, ForgotPasswordResponse> {

    private final ResetPasswordWithSecurityCodeRequestData resetPasswordWithSecurityCodeRequestData;

    /**
     * Private, so the data object is always filled by getInstance before use.
     */
    private ResetPasswordWithSecurityCodeRequest(ResetPasswordWithSecurityCodeRequestData resetPasswordWithSecurityCodeRequestData) {
        super(ForgotPasswordApiService.class, RetrofitRequestType.RESET_PASSWORD_WITH_SECURITY_CODE);
        this.resetPasswordWithSecurityCodeRequestData = resetPasswordWithSecurityCodeRequestData;
    }

    /**
     * Argument order is email, security code, new password; all three are stored as given with no
     * checks, so null or empty values reach the server unchanged.
     */
    public static ResetPasswordWithSecurityCodeRequest getInstance(String email, String securityCode, String newPassword) {
        ResetPasswordWithSecurityCodeRequestData resetPasswordWithSecurityCodeRequestData = new ResetPasswordWithSecurityCodeRequestData();
        resetPasswordWithSecurityCodeRequestData.setEmail(email);
        resetPasswordWithSecurityCodeRequestData.setSecurityCode(securityCode);
        resetPasswordWithSecurityCodeRequestData.setNewPassword(newPassword);

        return new ResetPasswordWithSecurityCodeRequest(resetPasswordWithSecurityCodeRequestData);
    }

    @Override
    public Call<ForgotPasswordResponse> makeCall(ForgotPasswordApiService service) {
        return service.resetPassword(resetPasswordWithSecurityCodeRequestData);
    }
}
