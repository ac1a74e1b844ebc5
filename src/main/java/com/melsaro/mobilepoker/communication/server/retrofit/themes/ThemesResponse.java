/*
 * Reads the theme list that is nested under the Themes key, inside its items array.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class ThemesResponse extends BaseObject {

    @JsonProperty("Themes")
    private PokerThemes data;

    /**
     * Returns a new empty list when either level is missing, so callers never get null.
     */
    public List<PokerTheme> getData() {
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        return new ArrayList<>();
    }
}
