/*
 * Builds the game-token login request and sends it as a POST through GameTokenApiService.
 * getInstance packs the credentials, device details, skin and app version into one data object,
 * and makeCall hands that object to the service as the request body.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.login;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

/**
 * Manages requesting game token from server
 */
public class GameTokenApiRequest extends RetrofitMessageRequest<GameTokenApiService, GameTokenApiResponse> {

    /**
     * JsonUnwrapped makes Jackson write the data object's properties directly into this request's
     * JSON instead of nesting them under a field name.
     */
    @JsonUnwrapped
    private final GameTokenApiData gameTokenApiData;

    private GameTokenApiRequest(GameTokenApiData data) {
        super(GameTokenApiService.class, RetrofitRequestType.GAME_TOKEN);
        gameTokenApiData = data;
    }

    public static GameTokenApiRequest getInstance(String username, String password, String clientName,
                                                  String device, String guid, int platform, String skinName) {

        GameTokenApiData gameTokenData = new GameTokenApiData();
        gameTokenData.setUsername(username);
        gameTokenData.setPassword(password);
        gameTokenData.setClientName(clientName);
        gameTokenData.setDevice(device);
        gameTokenData.setGuid(guid);
        gameTokenData.setPlatform(platform);
        gameTokenData.setSkin(skinName);
        // The version comes from the build configuration, not from the caller.
        gameTokenData.setVersion(BuildConfig.APP_VERSION);

        return new GameTokenApiRequest(gameTokenData);
    }

    @Override
    public Call<GameTokenApiResponse> makeCall(GameTokenApiService service) {
        return service.requestGameToken(gameTokenApiData);
    }
}
