/*
 * Holds one level of a blind schedule: period number, blind, ante and the minute at which the
 * period starts.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BlindData implements Serializable {
    @JsonProperty("Period")
    private int period;

    /**
     * Blind and ante are long, so large chip amounts fit without int overflow.
     */
    @JsonProperty("Blind")
    private long blind;

    @JsonProperty("Ante")
    private long ante;

    /**
     * Start of this period in minutes, as sent in "PeriodStartMinutes".
     */
    @JsonProperty("PeriodStartMinutes")
    private int periodStartMinutes;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    public long getAnte() {
        return ante;
    }

    public void setAnte(long ante) {
        this.ante = ante;
    }

    public int getPeriodStartMinutes() {
        return periodStartMinutes;
    }

    public void setPeriodStartMinutes(int periodStartMinutes) {
        this.periodStartMinutes = periodStartMinutes;
    }
}
