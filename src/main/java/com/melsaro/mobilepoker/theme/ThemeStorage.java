/*
 * Persists theme choices in the default SharedPreferences and reads theme files from a Themes
 * folder under the app's external files directory, one subfolder per theme id. Each theme has a
 * version file holding version:checksum. Saved card and table choices are suffixes joined to a
 * default name with the delimiter, while card sizes are stored whole.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class ThemeStorage {

    public static final String THEMES_FOLDER_NAME = "Themes";
    public static final String VERSION_FILE = "version";

    private static final String THEME_PEF = "preference_theme_id";
    /**
     * The theme id is appended, giving one promoted flag per theme.
     */
    private static final String PROMOTED_THEME_PREF = "preference_promoted_theme_";

    private final Context context;
    private final FileManager fileManager;
    private final String deliminator;

    /**
     * Computed once, but stays null and is retried while getExternalFilesDir returns null.
     */
    private String basePath = null;

    public ThemeStorage(Context context, FileManager fileManager, String deliminator) {
        this.context = context;
        this.fileManager = fileManager;
        this.deliminator = deliminator;
    }

    void saveResource(StorageType storageType, String resourceName) {
        // apply writes asynchronously, and a null value removes the key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(storageType.value, resourceName).apply();
    }

    void saveThemeId(String themeId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(THEME_PEF, themeId).apply();
        // Changing the theme clears the card back, card front, table and table background choices,
        // but not the card sizes.
        resetThemeAssets();
    }

    String getResourceName(StorageType storageType, String defaultResourceName) {
        if (storageType == StorageType.PLAYER_CARD_SIZE || storageType == StorageType.TABLE_CARD_SIZE) { //These resources don't need any additions to their name
            return PreferenceManager.getDefaultSharedPreferences(context).getString(storageType.value, defaultResourceName);
        }

        // A stored 7 with the default name table and delimiter _ gives table_7. A missing or empty
        // value gives the default alone.
        String name = PreferenceManager.getDefaultSharedPreferences(context).getString(storageType.value, null);

        if (!TextUtils.isEmpty(name)) {
            name = defaultResourceName + deliminator + name;
        } else {
            name = defaultResourceName;
        }
        return name;
    }

    String getThemeId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(THEME_PEF, null);
    }

    void themePromoted(String themeId, boolean isAlreadyPromoted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PROMOTED_THEME_PREF + themeId, isAlreadyPromoted)
                .apply();
    }

    boolean isThemeAlreadyPromoted(String themeId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PROMOTED_THEME_PREF + themeId, false);
    }

    int readThemeVersion(String themeId) {
        final String strVersion = readVersionFile(themeId);
        // Takes the part before the colon, e.g. 3 from 3:120. A missing file gives 0.
        return Integer.parseInt(strVersion.split(":")[0]);
    }

    int readThemeChecksum(String themeId) {
        final String strVersion = readVersionFile(themeId);
        // Takes the part after the colon, parsed as an int although it was saved from a long.
        return Integer.parseInt(strVersion.split(":")[1]);
    }

    void saveThemeVersion(String themeId, int version, long checksum) {
        fileManager.saveTextToFile(version + ":" + checksum, getThemeBasePath() + themeId + File.separator + VERSION_FILE);
    }

    boolean isThemeInstalled(String themeId) {
        return fileManager.folderExists(getThemeBasePath() + themeId);
    }

    boolean isThemeDownloaded(String themeId) {
        return fileManager.fileExists(getThemeBasePath() + themeId);
    }

    /**
     * The path ends with a separator so callers can append the theme id directly.
     */
    String getThemeBasePath() {
        if (basePath == null) {
            final File baseDir = context.getExternalFilesDir(THEMES_FOLDER_NAME);
            if (baseDir != null) {
                basePath = baseDir.getPath() + File.separator;
            }
        }
        return basePath;
    }

    List<String> getAllFilePathsFromFolder(String themeId) {
        final String url = getThemeBasePath() + themeId + File.separator;
        return fileManager.walk(url);
    }

    List<String> getAllFilesFromFolder(String folder) {
        return fileManager.walk(folder);
    }

    private String readVersionFile(String themeId) {
        final ByteArrayOutputStream byteArrayOutputStream = fileManager.readFile(getThemeBasePath() + themeId + File.separator + VERSION_FILE);
        // A null read falls back to 0:0, so the version and checksum both read as 0.
        if (byteArrayOutputStream == null) {
            return "0:0";
        }
        // toString decodes the bytes with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    private void resetThemeAssets() {
        saveResource(StorageType.CARD_BACK, null);
        saveResource(StorageType.TABLE_BACKGROUND, null);
        saveResource(StorageType.TABLE, null);
        saveResource(StorageType.CARD_FRONT, null);
    }

    /**
     * Each value is the preference key under which that choice is stored.
     */
    enum StorageType {
        CARD_BACK("preference_card_back_id"),
        CARD_FRONT("preference_card_front_id"),
        PLAYER_CARD_SIZE("preference_player_card_size"),
        TABLE("preference_poker_table_id"),
        TABLE_BACKGROUND("preference_poker_table_background_id"),
        TABLE_CARD_SIZE("preference_table_card_size");

        final String value;

        StorageType(String v) {
            value = v;
        }
    }
}
