/*
 * Package-internal authentication events, forwarded by the Android P adapter and the bottom-sheet
 * dialog, and handled by PokerBiometricManager.
 */
package com.melsaro.mobilepoker.biometric;

interface BiometricCallback {
    void onAuthenticationCancelled();

    void onAuthenticationSuccessful();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);

    void onAuthenticationFailed();
}
