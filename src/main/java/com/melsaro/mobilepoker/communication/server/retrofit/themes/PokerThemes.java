/*
 * Wraps the list of themes that the server sends under the JSON key items.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PokerThemes {

    @JsonProperty("items")
    private List<PokerTheme> data;

    public List<PokerTheme> getData() {
        return data;
    }
}
