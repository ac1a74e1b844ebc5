/*
 * Holds one button color as a start and end pair. A server hex string wins over a locally set
 * color, and each parsed value is cached.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ButtonColor {
    @JsonProperty("start")
    private String start;

    @JsonProperty("end")
    private String end;

    /**
     * Local fallback colors, used only while the matching server string is null or empty.
     */
    private int startColor;
    private int endColor;
    /**
     * Cache for the parsed server colors. A value of 0 means not parsed yet.
     */
    private int serverStartColor;
    private int serverEndColor;

    public ButtonColor() {
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * An empty or null start string returns startColor. Otherwise the string is parsed once and
     * cached; "#FF0000" yields 0xFFFF0000. A string that parses to 0 is parsed again on every
     * call, and Color.parseColor throws IllegalArgumentException for text it cannot read.
     */
    public int getStart() {
        if (TextUtils.isEmpty(start)) {
            return startColor;
        } else {
            return serverStartColor != 0 ? serverStartColor : (serverStartColor = Color.parseColor(start));
        }
    }

    /**
     * Same rules as getStart, applied to end, endColor and serverEndColor.
     */
    public int getEnd() {
        if (TextUtils.isEmpty(end)) {
            return endColor;
        } else {
            return serverEndColor != 0 ? serverEndColor : (serverEndColor = Color.parseColor(end));
        }
    }
}
