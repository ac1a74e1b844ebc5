/*
 * Declares the two password-recovery POST endpoints for Retrofit; each sends its data object as
 * the request body through the configured converter and decodes the reply into
 * ForgotPasswordResponse.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ForgotPasswordApiService {

    @POST("ApiGame/RequestSecurityCode")
    Call<ForgotPasswordResponse> requestSecurityCode(@Body RequestSecurityCodeRequestData requestSecurityCodeRequestData);

    @POST("ApiGame/ResetPasswordWithSecurityCode")
    Call<ForgotPasswordResponse> resetPassword(@Body ResetPasswordWithSecurityCodeRequestData resetPasswordWithSecurityCodeRequestData);
}
