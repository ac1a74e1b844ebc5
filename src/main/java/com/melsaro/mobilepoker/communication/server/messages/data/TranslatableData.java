/*
 * Holds one language and text pair read by Jackson, with equals and hashCode both based on those
 * two fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One language version of a server-sent text; a text comes as an array of these, one per language
 * code.
 */
public class TranslatableData implements Serializable {

    @JsonProperty("language")
    private String language;
    @JsonProperty("text")
    private String text;

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    /**
     * Value equality, so that arrays of translations can be compared with Arrays.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TranslatableData that = (TranslatableData) o;

        // Null-safe: two null languages count as equal, while null against non-null does not.
        if (language != null ? !language.equals(that.language) : that.language != null) return false;
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        // Both fields null give 0; otherwise the result is 31 times the language hash plus the
        // text hash, so objects that are equal always hash alike.
        int result = language != null ? language.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }
}
