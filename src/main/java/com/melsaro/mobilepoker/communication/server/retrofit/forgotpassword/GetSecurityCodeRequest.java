/*
 * Builds the request that asks the server for a security code: getInstance packs the email and
 * skin into a data object, and makeCall sends it through the service's requestSecurityCode
 * endpoint.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class GetSecurityCodeRequest extends RetrofitMessageRequest<ForgotPasswordApiService, ForgotPasswordResponse> {

    private final RequestSecurityCodeRequestData requestSecurityCodeRequestData;

    /**
     * Private, so instances are made only by getInstance, which fills the data first.
     */
    private GetSecurityCodeRequest(RequestSecurityCodeRequestData requestSecurityCodeRequestData) {
        super(ForgotPasswordApiService.class, RetrofitRequestType.GET_SECURITY_CODE);
        this.requestSecurityCodeRequestData = requestSecurityCodeRequestData;
    }

    public static GetSecurityCodeRequest getInstance(String email, String skin) {
        RequestSecurityCodeRequestData requestSecurityCodeRequestData = new RequestSecurityCodeRequestData();
        requestSecurityCodeRequestData.setEmail(email);
        requestSecurityCodeRequestData.setSkin(skin);

        return new GetSecurityCodeRequest(requestSecurityCodeRequestData);
    }

    @Override
    public Call<ForgotPasswordResponse> makeCall(ForgotPasswordApiService service) {
        // Each makeCall creates a new Call over the same stored data object.
        return service.requestSecurityCode(requestSecurityCodeRequestData);
    }
}
