/*
 * Read-only pair filled by Jackson from lower camel case keys: code is the machine value and name
 * is the display text, either null when absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A language offered by the skin: its code, as used by TranslatableData and
 * SkinSettingsData.defaultLanguage, and the name shown to the player.
 */
public class LanguageData implements Serializable {

    @JsonProperty("code")
    private String code;
    @JsonProperty("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
