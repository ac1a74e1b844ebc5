/*
 * Groups four configuration responses that arrive under one JSON object: server configuration,
 * skin settings, skin colours and app update information.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinSettingsResponse;

public class RemoteConfigData {
    @JsonProperty("ServerConfigResponse")
    ServerConfigResponse serverConfig;
    @JsonProperty("SkinSettingsResponse")
    SkinSettingsResponse skinSettings;
    /**
     * Starts as an empty SkinColorsResponse, so getSkinColors returns an object even when the JSON
     * has no "SkinColorsResponse" key, unless null is set or sent.
     */
    @JsonProperty("SkinColorsResponse")
    SkinColorsResponse skinColors = new SkinColorsResponse();
    /**
     * Unlike skinColors, this and the other two responses stay null until their keys are present
     * or a setter is called.
     */
    @JsonProperty("AppUpdateResponse")
    AppUpdateResponse appUpdate;

    public SkinSettingsResponse getSkinSettings() {
        return skinSettings;
    }

    public void setSkinSettings(SkinSettingsResponse skinSettings) {
        this.skinSettings = skinSettings;
    }

    public SkinColorsResponse getSkinColors() {
        return skinColors;
    }

    public void setSkinColors(SkinColorsResponse skinColors) {
        this.skinColors = skinColors;
    }

    public ServerConfigResponse getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfigResponse serverConfig) {
        this.serverConfig = serverConfig;
    }

    public AppUpdateResponse getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(AppUpdateResponse appUpdate) {
        this.appUpdate = appUpdate;
    }
}
