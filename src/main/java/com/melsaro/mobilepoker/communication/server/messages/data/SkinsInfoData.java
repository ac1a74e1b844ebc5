/*
 * Wraps the skin settings received under JSON key SkinSettings; the field stays null when that key
 * is absent, so callers of the getter need a null check.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SkinsInfoData {

    @JsonProperty("SkinSettings")
    private SkinSettingsData skinSettingsData;

    public SkinSettingsData getSkinSettingsData() {
        return skinSettingsData;
    }

    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
    }
}
