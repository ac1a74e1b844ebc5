/*
 * Identifies a poker game by variant number plus a hi-lo flag, with value equality and an order
 * that sorts by variant and then puts plain before hi-lo.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

public class GameType implements Comparable<GameType> {
    private int variant;
    private boolean isHiLo;

    public GameType() {
        // Integer.MAX_VALUE as the default variant sorts an unset GameType after any real variant
        // in compareTo.
        variant = Integer.MAX_VALUE;
        isHiLo = false;
    }

    public GameType(int variant, boolean isHiLo) {
        this.variant = variant;
        this.isHiLo = isHiLo;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public boolean isHiLo() {
        return isHiLo;
    }

    public void setHiLo(boolean isHiLo) {
        this.isHiLo = isHiLo;
    }

    @Override
    public int hashCode() {
        final int prime = 17;
        int result = 1;
        result = prime * result + variant;
        // Hi-lo adds 1 after the variant term, so (3, true) hashes to 17*(17+3)+1 = 341 and (3,
        // false) to 340.
        result = prime * result + ((isHiLo) ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof GameType))
            return false;
        GameType gmp = (GameType) obj;
        return ((variant == gmp.variant) &&
                (isHiLo == gmp.isHiLo));
    }

    /**
     * Orders by variant first; for equal variants, non hi-lo comes before hi-lo.
     */
    @Override
    public int compareTo(GameType o) {
        if (o.getVariant() != variant) {
            // Compares rather than subtracts, so extreme variants such as the MAX_VALUE default
            // cannot overflow into the wrong sign.
            return (variant < o.getVariant()) ? -1 : 1;
        } else if (isHiLo == o.isHiLo()) {
            return 0;
        } else {
            return (isHiLo) ? 1 : -1;
        }
    }
}
