/*
 * Requests the theme list for one skin: getInstance stores the skin name, and makeCall passes it
 * to ThemesApiService.fetch, which sends it as the skin query parameter.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

/**
 * Manages requesting pokerTheme information from server
 */
public class ThemesApiRequest extends RetrofitMessageRequest<ThemesApiService, ThemesResponse> {

    private final String skinName;

    /**
     * Private, so instances come only from getInstance.
     */
    private ThemesApiRequest(String skinName) {
        super(ThemesApiService.class, RetrofitRequestType.THEMES);
        this.skinName = skinName;
    }

    public static ThemesApiRequest getInstance(String skinName) {
        return new ThemesApiRequest(skinName);
    }

    @Override
    public Call<ThemesResponse> makeCall(ThemesApiService service) {
        return service.fetch(skinName);
    }
}
