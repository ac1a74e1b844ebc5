/*
 * Receives the game-settings reply: Jackson fills each field from the JSON key named in its
 * annotation, and the getters hand the parsed parts to callers.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinsInfoData;

import java.util.List;

public class GameSettingsResponse {

    @JsonProperty("version")
    private Version version;
    /**
     * The JSON key skinInfo differs from the field name; the annotation, not the field name,
     * decides the match.
     */
    @JsonProperty("skinInfo")
    private SkinsInfoData skinsInfoData;
    /**
     * A key missing from the reply leaves its field null, so these list getters can return null
     * rather than an empty list.
     */
    @JsonProperty("currenciesInfo")
    private List<CurrencyData> currenciesInfoList;
    @JsonProperty("casinoInfo")
    private List<CasinoInfoData> casinoInfoList;
    @JsonProperty("emoticonInfo")
    private List<EmoticonInfoData> emoticonInfoDataList;
    @JsonProperty("globalSettings")
    private SettingsData settingsData;

    public Version getVersion() {
        return version;
    }

    public List<CurrencyData> getCurrenciesInfoList() {
        return currenciesInfoList;
    }

    public List<CasinoInfoData> getCasinoInfoList() {
        return casinoInfoList;
    }

    public SkinsInfoData getSkinsInfoData() {
        return skinsInfoData;
    }

    public List<EmoticonInfoData> getEmoticonInfoDataList() {
        return emoticonInfoDataList;
    }

    public SettingsData getSettingsData() {
        return settingsData;
    }
}
