/*
 * Runs one fingerprint authentication and reports every outcome through BiometricCallback. The
 * builder fixes the title, description and button text; authenticate checks SDK level, sensor and
 * enrolment through BiometricUtils, then runs either the system BiometricPrompt or a
 * BiometricDialogAndroidM sheet driven by FingerprintManager. Both paths share one
 * CancellationSignal, which cancelAuthentication and onDestroy use to stop whichever run is
 * active. Each authenticate call first cancels the previous run, so one instance has at most one
 * live signal and one open dialog.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.melsaro.mobilepoker.R;

/**
 * Runs one fingerprint authentication: the system BiometricPrompt from Android P, the
 * BiometricDialogAndroidM bottom sheet on Android M to O. Devices that cannot authenticate get an
 * error through the callback.
 */
class BiometricManager {

    private final String title;
    private final String description;
    private final String negativeButtonText;

    /**
     * Replaced by each authenticate call, because a CancellationSignal stays cancelled once cancel
     * has been called and cannot be reused.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Only displayBiometricDialog assigns it, so it stays null on devices that take the
     * BiometricPrompt path.
     */
    private BiometricDialogAndroidM biometricDialog;

    private BiometricManager(BiometricBuilder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    /**
     * Unavailable devices are reported at once through onAuthenticationError, and the method
     * returns without touching a run already in progress; other results arrive later.
     */
    public void authenticate(Context context, BiometricCallback biometricCallback) {
        // The SDK check comes first, and a missing sensor maps to the same HW_NOT_PRESENT code.
        if (!BiometricUtils.isSdkVersionSupported()
                || !BiometricUtils.isHardwareSupported(context)) {
            biometricCallback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT,
                    context.getString(R.string.biometric_not_available));
            return;
        }
        // A sensor with no enrolled finger gives NO_BIOMETRICS instead, with the same message
        // string.
        if (!BiometricUtils.isFingerprintAvailable(context)) {
            biometricCallback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS,
                    context.getString(R.string.biometric_not_available));
            return;
        }
        // Stops any earlier run and closes its dialog before the field is overwritten; without
        // this the old signal would be lost and that run could no longer be cancelled.
        cancelAuthentication();
        cancellationSignal = new CancellationSignal();
        if (BiometricUtils.isBiometricPromptEnabled()) {
            displayBiometricPrompt(context, biometricCallback);
        } else {
            displayBiometricDialog(context, biometricCallback);
        }
    }

    /**
     * A tap on the negative button reports onAuthenticationCancelled, and the other outcomes go
     * through BiometricCallbackAndroidP; both run on the main thread's executor.
     */
    private void displayBiometricPrompt(Context context, BiometricCallback biometricCallback) {
        new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, context.getMainExecutor(),
                        (dialog, which) -> biometricCallback.onAuthenticationCancelled())
                .build()
                .authenticate(cancellationSignal, context.getMainExecutor(),
                        new BiometricCallbackAndroidP(biometricCallback));
    }

    private void displayBiometricDialog(Context context, BiometricCallback biometricCallback) {
        biometricDialog = new BiometricDialogAndroidM(context, biometricCallback);
        biometricDialog.setTitle(title);
        biometricDialog.setDescription(description);
        biometricDialog.setButtonText(negativeButtonText);
        biometricDialog.show();

        // Captured in a local so these callbacks keep updating this run's dialog even after a
        // later authenticate call replaces the field.
        final BiometricDialogAndroidM dialog = biometricDialog;
        FingerprintManager fingerprintManager = BiometricUtils.getFingerprintManager(context);
        // No CryptoObject and flags 0, so success only means that an enrolled finger matched.
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // updateStatus takes a String, so a null CharSequence is passed on as null rather
                // than converted.
                dialog.updateStatus(errString != null ? errString.toString() : null);
                biometricCallback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                super.onAuthenticationHelp(helpCode, helpString);
                dialog.updateStatus(helpString != null ? helpString.toString() : null);
                biometricCallback.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dialog.dismiss();
                biometricCallback.onAuthenticationSuccessful();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // An unmatched finger only updates the status; the signal is not cancelled, so the
                // same run goes on.
                dialog.updateStatus(context.getString(R.string.biometric_failed));
                biometricCallback.onAuthenticationFailed();
            }
        }, null);
    }

    /**
     * Stops a running authentication and closes the dialog; does nothing when none runs.
     */
    public void cancelAuthentication() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        if (biometricDialog != null && biometricDialog.isShowing()) {
            biometricDialog.dismiss();
        }
    }

    /**
     * Cancels first, then drops both references; a later authenticate still works because it
     * creates a new signal.
     */
    public void onDestroy() {
        cancelAuthentication();
        cancellationSignal = null;
        biometricDialog = null;
    }

    /**
     * Each setter returns the builder for chaining, and unset values stay null; every build call
     * returns a new manager holding the values set at that moment.
     */
    public static class BiometricBuilder {
        private String title;
        private String description;
        private String negativeButtonText;

        public BiometricBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }
}
