/*
 * Flavor-specific settings that turn poker updates on and keep the Google Play shop hidden.
 */
package com.melsaro.mobilepoker;

public class FlavorPokerAppConfiguration extends PokerAppConfiguration {
    @Override
    public boolean isPokerUpdateEnabled() {
        return true;
    }

    @Override
    public boolean shouldShowGooglePlayShop() {
        return false;
    }
}
