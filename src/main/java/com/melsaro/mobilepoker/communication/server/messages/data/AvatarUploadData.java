/*
 * Result of an avatar upload: file name, URL, approval flag and a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AvatarUploadData implements Serializable {
    @JsonProperty("AvatarFilename")
    private String avatarFilename;

    @JsonProperty("AvatarUrl")
    private String avatarUrl;

    /**
     * IsApproved and Message have getters but no setters, so their values come only from
     * deserialization through the annotated fields.
     */
    @JsonProperty("IsApproved")
    private boolean isApproved;

    @JsonProperty("Message")
    private String message;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarFilename() {
        return avatarFilename;
    }

    public void setAvatarFilename(String avatarFilename) {
        this.avatarFilename = avatarFilename;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public String getMessage() {
        return message;
    }
}
