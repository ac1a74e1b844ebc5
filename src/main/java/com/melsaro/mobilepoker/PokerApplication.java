package com.melsaro.mobilepoker;

import android.app.Application;
import android.content.pm.PackageManager;

import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class PokerApplication extends Application {

    /**
     * Fixed at class load to the flavor implementation, so callers never see null.
     */
    public static PokerAppConfiguration pokerAppConfiguration = new FlavorPokerAppConfiguration();

    public static boolean noBluetoothNFC;
    public static boolean isEmulator;

    public static boolean isAppRunningOnEmulator;

    @Override
    public void onCreate() {
        super.onCreate();

        // Logging is set up before the emulator check so anything that check logs has a target.
        PokerLog.init(this);

        isAppRunningOnEmulator = isAppRunningOnEmulator(getPackageManager());
    }

    /**
     * Checks if the app is running on emulator. This is assumed when the device lacks
     * both bluetooth and nfc hardware, or when it is detected as an emulator.
     *
     * @return if the device lacks bluetooth and nfc hardware or is an emulator
     */
    private boolean isAppRunningOnEmulator(PackageManager packageManager) {
        boolean hasBluetooth = AndroidUtil.hasBluetooth(packageManager);
        boolean hasNFC = AndroidUtil.hasNFC(packageManager);
        // True only when both are absent; a device with either Bluetooth or NFC counts as having
        // the hardware.
        noBluetoothNFC = !hasBluetooth && !hasNFC;
        isEmulator = AndroidUtil.isEmulator();
        // Both inputs stay readable on their own through the static fields set above.
        return (noBluetoothNFC || isEmulator);
    }
}
