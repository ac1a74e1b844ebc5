/*
 * Holds one pot's figures as mapped by Jackson from JSON keys: an amount, an amount that includes
 * rake, flags for Omaha high and low, and two R2T series flags. It has no factory, so instances
 * come from deserialization or the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PotDetailData implements Serializable {

    @JsonProperty("Amount")
    private long amount;

    @JsonProperty("OmahaHi")
    private boolean omahaHi;

    @JsonProperty("OmahaLow")
    private boolean omahaLow;

    /**
     * Jackson binds these by the annotation names, not the field or setter names, so renaming
     * fields keeps the wire format but editing an annotation does not.
     */
    @JsonProperty("IsR2TSerie1")
    private boolean isR2TSerie1;

    @JsonProperty("IsR2TSerie2")
    private boolean isR2TSerie2;

    /**
     * The JSON key "AmountRake" fills this field, which is named differently from its key.
     */
    @JsonProperty("AmountRake")
    private long amountIncludingRake;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean isOmahaHi() {
        return omahaHi;
    }

    public void setOmahaHi(boolean omahaHi) {
        this.omahaHi = omahaHi;
    }

    public boolean isOmahaLow() {
        return omahaLow;
    }

    public void setOmahaLow(boolean omahaLow) {
        this.omahaLow = omahaLow;
    }

    public boolean isR2TSerie1() {
        return isR2TSerie1;
    }

    public void setR2TSerie1(boolean r2TSerie1) {
        isR2TSerie1 = r2TSerie1;
    }

    public boolean isR2TSerie2() {
        return isR2TSerie2;
    }

    public void setR2TSerie2(boolean r2TSerie2) {
        isR2TSerie2 = r2TSerie2;
    }

    public long getAmountIncludingRake() {
        return amountIncludingRake;
    }

    public void setAmountIncludingRake(long amountIncludingRake) {
        this.amountIncludingRake = amountIncludingRake;
    }

}
