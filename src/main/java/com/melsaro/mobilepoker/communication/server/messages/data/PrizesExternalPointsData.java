/*
 * Holds the number of external points awarded as a prize, read from the "NumberOfPoints" JSON key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PrizesExternalPointsData implements Serializable {

    public PrizesExternalPointsData() {
    }

    @JsonProperty(value = "NumberOfPoints")
    private int numberOfPoints;

    public int getNumberOfPoints() {
        return numberOfPoints;
    }

    public void setNumberOfPoints(int numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }
}
