/*
 * Wraps a seat count so it can be compared, hashed and sorted as a value.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

public class NumberOfPlayer implements Comparable<NumberOfPlayer> {
    private int numberOfPlayer;

    public NumberOfPlayer(int numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }

    /**
     * Leaves the count at 0 until setNumberOfPlayer is called.
     */
    public NumberOfPlayer() {
    }

    public int getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(int numberOfPlayer) {
        this.numberOfPlayer = numberOfPlayer;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Hash is 31 times the count, e.g. 6 gives 186, consistent with equals on the same single
        // field.
        return prime * numberOfPlayer;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof NumberOfPlayer))
            return false;
        NumberOfPlayer gmp = (NumberOfPlayer) obj;
        return (numberOfPlayer == gmp.numberOfPlayer);
    }

    /**
     * Orders by ascending count; equal counts give 0.
     */
    @Override
    public int compareTo(NumberOfPlayer o) {
        return Integer.compare(numberOfPlayer, o.getNumberOfPlayer());
    }
}
