package com.melsaro.mobilepoker.ui.lobby.playnow.model;

/**
 * Pairs a variant number with a hi-lo flag; equality and hash use both fields.
 */
public class GameType implements Comparable<GameType> {
    private int variant;
    private boolean isHiLo;

    /**
     * Integer.MAX_VALUE is the variant before one is set.
     */
    public GameType() {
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
     * Returns 0 whenever the other variant is at least this one; otherwise 1 for hi-lo and 0 if
     * not.
     */
    @Override
    public int compareTo(GameType o) {
        if (o.getVariant() >= variant) {
            return 0;
        } else {
            return (isHiLo) ? 1 : 0;
        }
    }
}
