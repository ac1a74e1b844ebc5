/*
 * Builds a BiometricManager with localized title, description and cancel-button text, then runs
 * authentication with itself as the BiometricCallback and translates each event into a
 * PokerBiometricCallback call. init must come before showBiometricDialog and before any event
 * arrives, because both use the fields without null checks, while cancel and onDestroy tolerate a
 * missing init. Failed attempts, help messages and errors all go to biometricsError.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;

import com.melsaro.mobilepoker.R;

public class PokerBiometricManager implements BiometricCallback {
    private BiometricManager biometricManager;
    private PokerBiometricCallback pokerBiometricCallback;

    public void init(Context context, PokerBiometricCallback pokerBiometricCallback) {
        this.pokerBiometricCallback = pokerBiometricCallback;
        biometricManager = new BiometricManager.BiometricBuilder()
                .setTitle(context.getString(R.string.biometric_title))
                .setDescription(context.getString(R.string.biometric_description))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .build();
    }

    public void showBiometricDialog(Context context) {
        biometricManager.authenticate(context, this);
    }

    public void cancel() {
        if (biometricManager != null) {
            biometricManager.cancelAuthentication();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A failed attempt carries no text, so the client receives biometricsError with a null
        // message.
        pokerBiometricCallback.biometricsError(null);
    }

    @Override
    public void onAuthenticationCancelled() {
        // Tells the client first, then stops the underlying authentication.
        pokerBiometricCallback.biometricsCanceledByUser();
        biometricManager.cancelAuthentication();
    }

    @Override
    public void onAuthenticationSuccessful() {
        pokerBiometricCallback.biometricsSuccessful();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help and error events with null text are dropped, and the client is not notified.
        if(helpString != null){
            pokerBiometricCallback.biometricsError(helpString.toString());
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if(errString != null){
            pokerBiometricCallback.biometricsError(errString.toString());
        }
    }

    public boolean isSupported(Context context){
        // All three checks must pass, and short-circuiting skips the hardware and fingerprint
        // checks when the SDK version is unsupported.
        return BiometricUtils.isSdkVersionSupported() && BiometricUtils.isHardwareSupported(context)
                && BiometricUtils.isFingerprintAvailable(context);
    }

    public void onDestroy(){
        if (biometricManager != null) {
            biometricManager.onDestroy();
        }
    }
}
