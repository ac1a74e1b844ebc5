package com.melsaro.mobilepoker.biometric;

/**
 * Public result callback; errors arrive as text, and the text may be null.
 */
public interface PokerBiometricCallback {
    void biometricsError(String errorMessage);

    void biometricsCanceledByUser();

    void biometricsSuccessful();
}
