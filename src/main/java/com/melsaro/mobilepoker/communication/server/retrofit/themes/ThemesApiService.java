/*
 * Declares the Retrofit GET to api/clientappthemes/list, adding the skin name as the query
 * parameter skin.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ThemesApiService {
    @GET("api/clientappthemes/list")
    Call<ThemesResponse> fetch(@Query("skin") String skinName);
}
