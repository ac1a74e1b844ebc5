/*
 * Declares the Retrofit POST to ApiGame/GameToken, sending the token data as the JSON body.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameTokenApiService {

    @POST("ApiGame/GameToken")
    Call<GameTokenApiResponse> requestGameToken(@Body GameTokenApiData gameTokenApiData);
}
