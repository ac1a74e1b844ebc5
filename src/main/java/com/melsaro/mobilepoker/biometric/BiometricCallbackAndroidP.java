/*
 * Adapts the platform BiometricPrompt callback to the package's BiometricCallback. Each override
 * runs the superclass handler first and then forwards the same event to the wrapped callback.
 */
package com.melsaro.mobilepoker.biometric;

import android.hardware.biometrics.BiometricPrompt;

class BiometricCallbackAndroidP extends BiometricPrompt.AuthenticationCallback {
    private final BiometricCallback biometricCallback;

    public BiometricCallbackAndroidP(BiometricCallback biometricCallback) {
        this.biometricCallback = biometricCallback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The AuthenticationResult is dropped here, so the wrapped callback learns only that
        // authentication succeeded.
        super.onAuthenticationSucceeded(result);
        biometricCallback.onAuthenticationSuccessful();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help and error codes and texts pass through unchanged, and PokerBiometricManager later
        // ignores events whose text is null.
        super.onAuthenticationHelp(helpCode, helpString);
        biometricCallback.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        biometricCallback.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        biometricCallback.onAuthenticationFailed();
    }
}
