/*
 * Describes an app update as a URL, a force flag and a version number, read from the keys "url",
 * "force" and "appVersion".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AppUpdateData implements Serializable {
    @JsonProperty("url")
    String url;
    @JsonProperty("force")
    boolean force;
    @JsonProperty("appVersion")
    int appVersion;

    /**
     * Defaults apply for any key missing from the payload: empty URL, not forced, version 1.
     */
    public AppUpdateData() {
        url = "";
        force = false;
        appVersion = 1;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }
}
