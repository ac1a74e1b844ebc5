/*
 * Flag that says whether a bonus is enabled for a given currency id.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BonusEnabled {
    @JsonProperty("Currency")
    private int currencyId;

    @JsonProperty("Enabled")
    private boolean enabled;

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
