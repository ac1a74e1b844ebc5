/*
 * Static helpers used across screens: SDK level checks, view visibility changes that ignore null,
 * keyboard and network queries, opening links, fragment swaps, a standard OK dialog, hardware
 * feature checks, an emulator guess and a device id. The methods hold no state of their own. Only
 * getDeviceGuid keeps data, in the default shared preferences under one key, so every call after
 * the first returns the same id.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melsaro.mobilepoker.R;

import java.util.UUID;

public class AndroidUtil {

    /**
     * Platform code sent with the game token and the token login.
     */
    public static final int PLATFORM_ANDROID = 2;
    /**
     * Preference key of the stored device id; with a different key, every install would create and
     * send a new id.
     */
    private static final String DEVICE_GUID_KEY = "device_guid";
    private static final String TAG = "AndroidUtil";

    /**
     * True on API 23 or newer; the N and O checks below work the same way for 24 and 26.
     */
    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Null views are ignored here and in the other visibility helpers, so callers can pass views
     * from layouts that lack them.
     */
    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the view to GONE, so it takes no layout space.
     */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the view to INVISIBLE, so it keeps its layout space.
     */
    public static void makeViewInvisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A visible view becomes GONE; a GONE or INVISIBLE view becomes visible.
     */
    public static void toggleVisibility(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            hideView(view);
        } else {
            showView(view);
        }
    }

    public static void makeTextStrikeThrough(TextView textView) {
        // OR-ing the flag in keeps the paint flags already set; unlike the visibility helpers, a
        // null textView throws.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // The decor view still carries the window token, which is all hideSoftInputFromWindow
        // needs.
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        if (view != null) {
            // Flags 0 puts no restriction on the hide, so the keyboard is hidden whether it was
            // opened explicitly or implicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the url in the app the system picks for it, usually the browser. When no app can
     * handle it, a short toast is shown instead.
     */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // Only ActivityNotFoundException is caught; any other failure of startActivity reaches
            // the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PokerLog.e(TAG, "No activity found to open url: " + url);
            Toast.makeText(activity, R.string.error_while_trying_to_open_url, Toast.LENGTH_SHORT).show();
        }
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes every fragment in the container before adding this one, and the tag is
        // how findFragmentByTag finds it later.
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            // The back stack entry takes the same tag, so it can be popped by name.
            transaction.addToBackStack(tag);
        }
        // commit only schedules the transaction on the main thread, and it throws once the
        // activity has saved its state.
        transaction.commit();
    }

    /**
     * A cancelable dialog with the given title and message and a single OK button.
     */
    public static AlertDialogFragment createAlertDialog(String title, String message) {
        return new AlertDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveBtnString(android.R.string.ok)
                .setCancelable(true)
                .build();
    }

    public static boolean hasBluetooth(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    public static boolean hasNFC(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    /**
     * Guesses from the build properties whether this is an emulator image (the SDK emulator,
     * Genymotion and similar).
     */
    public static boolean isEmulator() {
        // Any single match is enough, so a real device whose build strings happen to contain one
        // of these words is also reported as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /**
     * A random id made on first use and kept in the default preferences, so the server sees the
     * same device on every login.
     */
    public static String getDeviceGuid(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String guid = preferences.getString(DEVICE_GUID_KEY, null);
        // Only the first call on an install finds no value; after that the stored id is returned
        // unchanged.
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a second call right after still sees this id.
            preferences.edit().putString(DEVICE_GUID_KEY, guid).apply();
        }
        return guid;
    }
}
