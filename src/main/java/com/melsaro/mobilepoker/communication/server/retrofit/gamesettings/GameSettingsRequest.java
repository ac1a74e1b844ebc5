/*
 * Builds the game-settings fetch: getInstance records the skin and version with the platform fixed
 * to Android, and makeCall passes the three values to the service as query parameters.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class GameSettingsRequest extends RetrofitMessageRequest<GameSettingsApiService, GameSettingsResponse> {

    private final GameSettingsRequestData gameSettingsRequestData;

    private GameSettingsRequest(GameSettingsRequestData gameSettingsRequestData) {
        super(GameSettingsApiService.class, RetrofitRequestType.GAME_SETTINGS);
        this.gameSettingsRequestData = gameSettingsRequestData;
    }

    public static GameSettingsRequest getInstance(String skin, String version) {
        GameSettingsRequestData gameSettingsRequestData = new GameSettingsRequestData();
        // The platform is hard-set here, so callers cannot choose another.
        gameSettingsRequestData.setPlatform("Android");
        gameSettingsRequestData.setSkin(skin);
        gameSettingsRequestData.setVersion(version);

        return new GameSettingsRequest(gameSettingsRequestData);
    }

    @Override
    public Call<GameSettingsResponse> makeCall(GameSettingsApiService service) {
        // Argument order must match fetch(skin, version, platform); swapping two would send values
        // under the wrong query names.
        return service.fetch(gameSettingsRequestData.getSkin(),
                gameSettingsRequestData.getVersion(),
                gameSettingsRequestData.getPlatform());
    }
}
