/*
 * Holds skin button colour variants keyed by string, read from JSON key buttonColors; the map
 * starts empty, not null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;

public class SkinColorsData implements Serializable {

    @JsonProperty("buttonColors")
    public HashMap<String, ButtonColorsVariants> buttonColors = new HashMap<>();
}
