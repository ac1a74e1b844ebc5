/*
 * Holds one theme entry from the server's theme list, filled by Jackson and settable from code.
 * Being Serializable, instances can be stored or passed through Java serialization.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Data model class which represents a theme fetched from server
 */
public class PokerTheme implements Serializable {

    /**
     * Each field starts with a default, so a key missing from the JSON leaves an empty string, 0
     * or false rather than null.
     */
    @JsonProperty("archiveUrl")
    String archiveUrl = "";
    @JsonProperty("version")
    int version = 0;
    @JsonProperty("imageUrl")
    String imageUrl = "";
    @JsonProperty("name")
    String name = "";
    @JsonProperty("displayName")
    String displayName = "";
    @JsonProperty("enabled")
    boolean enabled = false;

    /**
     * Read from the key isPromoted; its setter is named setPromoted and writes this field.
     */
    @JsonProperty("isPromoted")
    boolean isPromoted = false;
    @JsonProperty("baseUrl")
    String baseUrl = "";
    /**
     * The JSON key currency maps to currencyId, and -1 remains when the key is absent.
     */
    @JsonProperty("currency")
    int currencyId = -1;


    public String getArchiveUrl() {
        return archiveUrl;
    }

    public int getVersion() {
        return version;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPromoted() {
        return isPromoted;
    }

    public void setArchiveUrl(String archiveUrl) {
        this.archiveUrl = archiveUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    /**
     * baseUrl and currencyId have getters but no setters, so only deserialization or code in the
     * same package sets them.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
