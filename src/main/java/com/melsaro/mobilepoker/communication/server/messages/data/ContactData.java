/*
 * Read-only entry filled by Jackson; each field is null when its key is absent, and nothing here
 * checks the URLs.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One "contact us" entry of the skin settings: a name, an image URL and the URL opened on tap.
 */
public class ContactData implements Serializable {

    /**
     * These keys are lower camel case, unlike the capitalized keys of the game message classes.
     */
    @JsonProperty("contactName")
    private String contactName;
    @JsonProperty("contactImage")
    private String contactImage;
    @JsonProperty("contactUrl")
    private String contactUrl;

    public String getContactName() {
        return contactName;
    }

    public String getContactImage() {
        return contactImage;
    }

    public String getContactUrl() {
        return contactUrl;
    }
}
