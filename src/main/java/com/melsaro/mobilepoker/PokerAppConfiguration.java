package com.melsaro.mobilepoker;

/**
 * Abstract class for configuration aspects and settings that
 * differ between flavors of the app.
 */
public abstract class PokerAppConfiguration {

    /**
     * Each flavor supplies these flags; PokerApplication reads them through its static
     * configuration instance.
     */
    public abstract boolean isPokerUpdateEnabled();

    public abstract boolean shouldShowGooglePlayShop();
}
