/*
 * Reads one changelog entry through Jackson: a version name plus its change text as an array of
 * TranslatableData, one entry per language.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of the version changelog ("VersionLogs" in the remote config). The changes come in
 * several languages, and their text may hold literal "\n" and "\t" escapes.
 */
public class VersionLog implements Serializable {

    @JsonProperty("VersionName")
    private String versionName;
    /**
     * Null when the Changes key is absent.
     */
    @JsonProperty("Changes")
    private TranslatableData[] changes;

    public String getVersionName() {
        return versionName;
    }

    public TranslatableData[] getChanges() {
        return changes;
    }
}
