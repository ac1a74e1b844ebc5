/*
 * Declares a GET call whose skin, version and platform become query parameters, with the reply
 * decoded into GameSettingsResponse.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameSettingsApiService {
    @GET("ApiGame/GameSettings")
    Call<GameSettingsResponse> fetch(@Query("skin") String skin, @Query("version") String version, @Query("platform") String platform);
}
