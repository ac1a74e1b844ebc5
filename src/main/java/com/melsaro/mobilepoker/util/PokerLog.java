/*
 * Writes each message to logcat and appends an encrypted, timestamped copy to a log file. init
 * must run first to set the file path, and it deletes the file once it passes 20,000,000 bytes.
 * After that, each call spawns a background thread that formats one line, encrypts it and appends
 * it.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.util.Log;

import com.melsaro.mobilepoker.theme.FileManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PokerLog {
    /**
     * Checked only in init, so the file can grow past this size until the next init.
     */
    private final static long maxFileSizeInBytes = 20000000L;

    private static final FileManager fileManager = new FileManager();
    private static String fileName;

    public static void init(final Context context) {
        // The file lives under the FileManager base path for this context.
        fileName = fileManager.getBasePath(context) + "2.3.0.11 Synergy.log";

        if (fileManager.getFileSize(fileName) > maxFileSizeInBytes) {
            fileManager.removeFile(fileName);
        }
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
        saveLog("Verbose", tag, message);
    }

    /**
     * Debug messages reach logcat in chunks but are saved to the file whole.
     */
    public static void d(String tag, String message) {
        splitLogDebug(tag, message);
        saveLog("Debug", tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
        saveLog("Debug", tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
        saveLog("Info", tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
        saveLog("Error", tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        saveLog("Error", tag, message);
    }

    private static void splitLogDebug(String tag, String str) {
        // Cuts the message into 2048-character pieces: a 5000-character message logs 2048, 2048
        // and 904 characters, and an empty one logs nothing.
        int maxLogSize = 2048;
        for (int start = 0; start < str.length(); start += maxLogSize) {
            int end = Math.min(str.length(), start + maxLogSize);
            Log.d(tag, str.substring(start, end));
        }
    }

    private static void saveLog(String level, String tag, String message) {
        (new Thread(() -> {
            try {
                final String date = new SimpleDateFormat("dd.MM.yyyy_HH:mm:ss.SSS")
                        .format(Calendar.getInstance().getTime());

                String logMessage = date + " - " + level + " - " + tag + ": " + message;
                // Each line is encrypted on its own with a key built by EncUtil, giving one
                // encrypted entry per line of the file.
                final String encrypted = EncUtil.encrypt(logMessage, EncUtil.buildKey("LOG_ENCRYPTION_KEY_PLACEHOLDER"));
                fileManager.appendToFile(encrypted + "\n", fileName);
            } catch (Exception e) {
                // Any failure drops the entry silently.
                return;
            }
        })).start();
    }
}
