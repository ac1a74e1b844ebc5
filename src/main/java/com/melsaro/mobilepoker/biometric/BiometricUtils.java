/*
 * Static checks that BiometricManager runs before authenticating: SDK level, sensor presence,
 * enrolment and which UI path to take. Every FingerprintManager lookup goes through
 * getFingerprintManager, which returns null below M, so the hardware and enrolment checks give
 * false there.
 */
package com.melsaro.mobilepoker.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Checks of what the device offers for biometric authentication.
 */
class BiometricUtils {

    /**
     * Not instantiable; it has only static members.
     */
    private BiometricUtils() {
    }

    /**
     * Fingerprint authentication needs Android M or later.
     */
    static boolean isSdkVersionSupported() {
        return AndroidUtil.isAtLeastM();
    }

    /**
     * From Android P the system BiometricPrompt is shown; before it, the app's own dialog.
     */
    static boolean isBiometricPromptEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    static boolean isHardwareSupported(Context context) {
        FingerprintManager fingerprintManager = getFingerprintManager(context);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * True when at least one fingerprint is enrolled.
     */
    static boolean isFingerprintAvailable(Context context) {
        FingerprintManager fingerprintManager = getFingerprintManager(context);
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Context.getSystemService(Class) itself needs API 23, so the SDK check must run before the
     * call.
     */
    static FingerprintManager getFingerprintManager(Context context) {
        if (!isSdkVersionSupported()) {
            return null;
        }
        return context.getSystemService(FingerprintManager.class);
    }
}
