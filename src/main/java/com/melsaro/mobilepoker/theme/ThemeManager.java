/*
 * Serves app resources with a downloaded theme laid over the packaged ones. While a theme id is
 * set, color and drawable lookups by resource id or by name first check caches built from the
 * theme folder, and fall back to stock resources on a miss. Colors come from the theme's
 * values/colors.xml. Drawables come from files decoded on a background thread, tried as png then
 * jpg across three folder names. Card, table and size choices are kept through ThemeStorage and
 * returned as resource names. The constructor only reads the saved id, so initCache or saveThemeId
 * must run before theme values are served.
 */
package com.melsaro.mobilepoker.theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

import pl.droidsonroids.gif.GifDrawable;

public class ThemeManager extends Resources {

    /**
     * These caches are static, so they are shared by every ThemeManager instance and survive
     * replacing the manager; the colors are cleared on every rebuild, the drawables only by a null
     * theme id.
     */
    private static final HashMap<String, Integer> colorsHashMap = new HashMap<>();
    /**
     * Keyed by a button's realButtonName and filled by cacheButtonColors with putAll. It is never
     * cleared here, so a key from an earlier call stays until the same key is written again.
     */
    private static final HashMap<String, ButtonColorsVariants> buttonsColorsHashMap = new HashMap<>();
    /**
     * Keyed by the full file path returned by the theme folder walk. Every read and write locks on
     * the map because a background thread fills it while lookups run.
     */
    private static final HashMap<String, BitmapDrawable> drawableAssets = new HashMap<>();
    private static final String DIMEN = "dimen";
    private static final String STRING = "string";
    private static final String DRAWABLE = "drawable";
    private static final String CARD_BACK = "card_back";
    private static final String CARD = "card";
    private static final String JPG_EXTENSION = ".jpg";
    private static final String PNG_EXTENSION = ".png";
    private static final String GIF_EXTENSION = ".gif";
    private static final String XML_EXTENSION = ".xml";
    private static final String SOUND_FOLDER = "sound";
    private static final String VALUES_FOLDER = "values";
    /**
     * Joins name parts here and is handed to ThemeStorage, which uses it to append a saved id to a
     * default resource name.
     */
    private static final String DELIMINATOR = "_";
    private static final String POKER_TABLE_BACKGROUND = "table_background";
    private static final String POKER_TABLE_DEALER = "table_dealer";
    private static final String POKER_TABLE = "table";
    private static final String VERTICAL_PREFIX = "vertical";
    private static final String COLORS_FILE = "colors";
    private final XmlColorsParser xmlColorsParser;
    private String packageName;
    /**
     * The null metrics copy and the MAX_VALUE density make the first updateConfig call always
     * report a change.
     */
    private DisplayMetrics displayMetrics = null;
    private int configurationDensity = Integer.MAX_VALUE;
    private String currentThemeId;
    private String currentLanguage = "";
    private final ThemeStorage storage;

    /**
     * Only reads the saved theme id and builds no cache. Until initCache or saveThemeId runs,
     * getColor and drawable lookups fall back to stock resources.
     */
    public ThemeManager(Context context, AssetManager assets, DisplayMetrics metrics, Configuration config, String currentLanguage) {
        super(assets, metrics, config);
        final FileManager fileManager = new FileManager();
        storage = new ThemeStorage(context, fileManager, DELIMINATOR);
        packageName = context.getPackageName();
        xmlColorsParser = new XmlColorsParser(fileManager);
        this.currentLanguage = currentLanguage;
        currentThemeId = storage.getThemeId();
    }

    /**
     * The id is stored before caching because the cache builders read currentThemeId. Storing it
     * also clears the saved card and table choices in ThemeStorage.
     */
    public void saveThemeId(String themeId) {
        storage.saveThemeId(themeId);
        currentThemeId = themeId;
        cacheCurrentTheme();
    }

    public String getThemeId() {
        return currentThemeId;
    }

    public boolean isThemeInstalled(String themeId) {
        return storage.isThemeInstalled(themeId);
    }

    public boolean isThemeDownloaded(String themeId) {
        return storage.isThemeDownloaded(themeId);
    }

    public int getThemeVersion(String themeId) {
        return storage.readThemeVersion(themeId);
    }

    /**
     * A missing version file reads as 0:0, which gives checksum 0 and false. With checksum 12, the
     * theme folder must hold exactly 13 files.
     */
    public boolean checkChecksum(String themeId) {
        //"+1" because the version file in the theme folder is not counted in the checksum
        long checksum = storage.readThemeChecksum(themeId);
        return checksum + 1 == storage.getAllFilePathsFromFolder(themeId).size() && checksum != 0;
    }

    public void saveThemeVersion(String themeId, int version, long checksum) {
        storage.saveThemeVersion(themeId, version, checksum);
    }

    /**
     * A missing version file reads as version 0, so any positive server version reports an update.
     */
    public boolean shouldUpdateTheme(String themeId, int newThemeVersion) {
        int currentThemeVersion = getThemeVersion(themeId);
        return currentThemeVersion < newThemeVersion;
    }

    /**
     * Returns null when no variant was cached for that button name.
     */
    public ButtonColorsVariants getProvidedColorsForButton(PokerButtonType buttonType) {
        return buttonsColorsHashMap.get(buttonType.realButtonName);
    }

    /**
     * getResourceName gives package:type/entry, so splitting on the separator leaves the bare
     * entry in split[1]. For example, com.melsaro.mobilepoker:color/table_text gives table_text.
     * Names without a theme color fall back to the packaged value.
     */
    @Override
    public int getColor(int resId) {
        if (currentThemeId == null) {
            return super.getColor(resId);
        }

        final String resourceNameFromId = getResourceName(resId);
        final String[] split = resourceNameFromId.split(File.separator);
        Integer color = getLocalColor(split[1]);

        if (color == null) {
            return super.getColor(resId);
        }

        return color;
    }

    /**
     * Returns null without consulting stock resources when no theme is selected. Otherwise it
     * tries the name mapped by NewOldThemeConvertor first and the given name second, each through
     * getDrawable, which itself falls back to stock drawables.
     */
    public Drawable getThemeDrawable(String nameOfAsset) {
        if (currentThemeId == null) {
            return null;
        }

        String oldAssetName = NewOldThemeConvertor.getOldAssetName(nameOfAsset);
        Drawable drawable = null;

        if (oldAssetName != null) {
            drawable = getDrawable(oldAssetName);
        }

        if (drawable == null) {
            drawable = getDrawable(nameOfAsset);
        }

        return drawable;
    }

    /**
     * Get a drawable either from theme files or from the stock drawable folder.
     *
     * @param nameOrDrawableId - Name or ID of the drawable in the stock folder or
     *                         name of the file without an extension in the theme folder
     * @return the drawable or null if not found
     */
    public Drawable getDrawable(String nameOrDrawableId) {
        Drawable drawable;

        // With no theme, only the packaged drawable of that name is tried. With a theme, the
        // cached theme file wins and the packaged one is the fallback.
        if (currentThemeId == null) {
            drawable = getDrawableByName(nameOrDrawableId);
        } else {
            drawable = getLocalDrawable(nameOrDrawableId);
            if (drawable == null) {
                drawable = getDrawableByName(nameOrDrawableId);
            }
        }

        return drawable;
    }

    public int getDrawableId(String drawableName) {
        return getDrawableIdByName(drawableName);
    }

    /**
     * Only builds the path base/themeId/sound/soundId and does not check that the file exists.
     * soundId is appended as given, so it must carry any extension.
     */
    public String getThemeSoundPath(String soundId) {
        if (currentThemeId == null) {
            return null;
        }

        final String soundsPath = storage.getThemeBasePath() + currentThemeId + File.separator
                + SOUND_FOLDER + File.separator;

        return soundsPath + soundId;
    }

    public List<String> getThemeAnimations(AnimationLocation location) {
        if (currentThemeId == null) {
            return null;
        }

        // The folder is the resource_folder string with -long removed.
        final String folderResLong =  getString(R.string.resource_folder).replace("-long", "");
        final String formattedAnimationPath = storage.getThemeBasePath() + currentThemeId
                + File.separator + folderResLong + File.separator;

        final List<String> resources = storage.getAllFilesFromFolder(formattedAnimationPath);
        final List<String> filteredResources = new ArrayList<>();
        // Each walked file whose path starts with the location's prefix is returned relative to
        // the folder, with .gif removed. For example, base/t1/folder/pfx_a.gif with prefix pfx
        // yields pfx_a.
        for (String path : resources) {
            if (path.startsWith(formattedAnimationPath + location.getAnimFileNamePrefix())) {
                filteredResources.add(path.replace(formattedAnimationPath, "").replace(GIF_EXTENSION, ""));
            }
        }
        return filteredResources;
    }

    /**
     * Opens the gif straight from the theme folder, not from the drawable cache. An IOException,
     * such as a missing file, leaves the result null.
     */
    public GifDrawable getGifDrawable(String nameOfAsset) {
        GifDrawable gifDrawable = null;
        try {
            String formattedPathToAnimationForTheme = storage.getThemeBasePath() + currentThemeId + File.separator;
            final String folderResLong =  getString(R.string.resource_folder).replace("-long", "");
            String pathToAnimation = formattedPathToAnimationForTheme + folderResLong + File.separator + nameOfAsset + GIF_EXTENSION;

            gifDrawable = new GifDrawable(pathToAnimation);
        } catch (IOException exception) {
        }
        return gifDrawable;
    }

    /**
     * Bypasses the theme override below and returns the packaged drawable.
     */
    public Drawable getStockDrawable(int id, Theme theme) {
        return super.getDrawable(id, theme);
    }

    /**
     * This overrides the framework entry point, so any drawable loaded by id through this
     * Resources is replaced by a cached theme file with the same entry name. The Theme argument
     * only reaches the stock fallback.
     */
    @Override
    public Drawable getDrawable(int id, Theme theme) {
        if (currentThemeId == null) {
            return super.getDrawable(id, theme);
        }

        final String resourceNameFromId = getResourceName(id);
        final String[] split = resourceNameFromId.split(File.separator);
        Drawable drawable = getLocalDrawable(split[1]);

        if (drawable == null) {
            drawable = super.getDrawable(id, theme);
        }

        return drawable;
    }

    private int getDrawableIdByName(String drawableName) {
        return getIdentifier(drawableName, DRAWABLE, packageName);
    }

    /**
     * getIdentifier returns 0 for an unknown name, which is logged and turned into null. Found
     * drawables load with no Theme.
     */
    private Drawable getDrawableByName(String drawableName) {
        int drawableId = getDrawableIdByName(drawableName);
        if (drawableId == 0) {
            PokerLog.e("ThemeManager", "Resource not found! - " + drawableName);
            return null;
        }
        return super.getDrawable(drawableId, null);
    }

    public int getDimenIdByName(String dimenName) {
        return getIdentifier(dimenName, DIMEN, packageName);
    }

    public int getStringIdByName(String stringName) {
        return getIdentifier(stringName, STRING, packageName);
    }

    private Integer getLocalColor(String resourceName) {
        return colorsHashMap.get(resourceName);
    }

    /**
     * Reads only the cache, never the disk. Until the background decode has reached a file, this
     * returns null and callers use the stock drawable. Png is preferred over jpg.
     */
    private Drawable getLocalDrawable(String resourceName) {
        final String themeBasePath = storage.getThemeBasePath();
        final String url = themeBasePath + currentThemeId +
                File.separator;

        Drawable bitmap = getBitmap(url, resourceName, PNG_EXTENSION);
        if (bitmap == null) {
            bitmap = getBitmap(url, resourceName, JPG_EXTENSION);
        }

        return bitmap;
    }

    /**
     * Folder names come from three string resources, so they can change with the device
     * configuration. The first folder holding the file wins.
     */
    private Drawable getBitmap(String url, String resourceName, String extension) {
        String resourceFolder = getString(R.string.resource_folder);
        Drawable bitmap = getDrawableForPath(resourceFolder, url, resourceName, extension);
        if (bitmap != null) {
            return bitmap;
        }

        String fallBack1 = getString(R.string.resource_folder_fallback);
        bitmap = getDrawableForPath(fallBack1, url, resourceName, extension);
        if (bitmap != null) {
            return bitmap;
        }

        String fallBack2 = getString(R.string.resource_folder_fallback_2);
        bitmap = getDrawableForPath(fallBack2, url, resourceName, extension);

        return bitmap;
    }

    private Drawable getDrawableForPath(String folder, String url, String resourceName, String extension) {
        final String path = url + folder + File.separator + resourceName + extension;
        final BitmapDrawable bitmapDrawable;
        synchronized (drawableAssets) {
            bitmapDrawable = drawableAssets.get(path);
        }
        if (bitmapDrawable == null) {
            return null;
        }
        // A new Drawable from the shared constant state lets each caller set its own bounds and
        // state, while the bitmap stays shared with the cached entry.
        return bitmapDrawable.getConstantState().newDrawable();
    }

    /**
     * Returns card_back, or card_back_3 once id 3 is saved.
     */
    public String getCardBack() {
        return storage.getResourceName(ThemeStorage.StorageType.CARD_BACK, CARD_BACK);
    }

    /**
     * The card name sits between the prefix and the saved id, e.g. card name ah with id 2 gives
     * card_ah_2.
     */
    public String getCardFront(String cardName) {
        return storage.getResourceName(ThemeStorage.StorageType.CARD_FRONT, CARD + DELIMINATOR + cardName);
    }

    public String getPlayerCardSize(String defaultCardSize) {
        return storage.getResourceName(ThemeStorage.StorageType.PLAYER_CARD_SIZE, defaultCardSize);
    }

    public String getTableCardSize(String defaultCardSize) {
        return storage.getResourceName(ThemeStorage.StorageType.TABLE_CARD_SIZE, defaultCardSize);
    }

    public String getPokerTable(ScreenOrientation screenOrientation) {
        return getPokerTableInternal(screenOrientation, POKER_TABLE);
    }

    public String getPokerTableStrip(ScreenOrientation screenOrientation) {
        return getPokerTableInternal(screenOrientation, POKER_TABLE_DEALER);
    }

    /**
     * Regular portrait adds the vertical_ prefix, e.g. vertical_table_dealer_5 for saved id 5. The
     * table and the strip share the single TABLE choice.
     */
    private String getPokerTableInternal(ScreenOrientation screenOrientation, String fileName) {
        if (screenOrientation == ScreenOrientation.REGULAR_PORTRAIT) {
            fileName = VERTICAL_PREFIX + DELIMINATOR + fileName;
        }
        return storage.getResourceName(ThemeStorage.StorageType.TABLE, fileName);
    }

    /**
     * Uses the same naming as the table but is saved under TABLE_BACKGROUND. Every orientation
     * except regular portrait keeps the plain name.
     */
    public String getPokerTableBackground(ScreenOrientation screenOrientation) {

        String fileName = POKER_TABLE_BACKGROUND;
        switch (screenOrientation) {
            case REGULAR_PORTRAIT:
                fileName = VERTICAL_PREFIX + DELIMINATOR + POKER_TABLE_BACKGROUND;
                break;
            default:
                break;
        }
        return storage.getResourceName(ThemeStorage.StorageType.TABLE_BACKGROUND, fileName);
    }

    /**
     * A null id stores null, which SharedPreferences treats as removing the key, so getCardBack
     * returns the default name again.
     */
    public void saveCardBackId(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.CARD_BACK,
                id == null ? null : String.valueOf(id));
    }

    public void saveCardFront(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.CARD_FRONT,
                id == null ? null : String.valueOf(id));
    }

    public void saveTable(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.TABLE,
                id == null ? null : String.valueOf(id));
    }

    public void saveTableBackground(Integer id) {
        storage.saveResource(ThemeStorage.StorageType.TABLE_BACKGROUND,
                id == null ? null : String.valueOf(id));
    }

    /**
     * Card sizes are stored as the full name and returned unchanged, not appended to a default.
     */
    public void saveTableCardSize(String defaultCardSize) {
        storage.saveResource(ThemeStorage.StorageType.TABLE_CARD_SIZE, defaultCardSize);
    }

    public void savePlayerCardSize(String defaultCardSize) {
        storage.saveResource(ThemeStorage.StorageType.PLAYER_CARD_SIZE, defaultCardSize);
    }

    public void themePromoted(String themeId, boolean isAlreadyPromoted) {
        storage.themePromoted(themeId, isAlreadyPromoted);
    }

    public boolean themeAlreadyPromoted(String themeId) {
        return storage.isThemeAlreadyPromoted(themeId);
    }

    public void setCurrentLanguage(String language) {
        currentLanguage = language;
    }

    /**
     * Caches are left as they are. Every themed lookup checks currentThemeId first, so the caches
     * go unused until the next rebuild.
     */
    public void resetToDefaultTheme() {
        currentThemeId = null;
        storage.saveThemeId(null);
    }

    /**
     * Rereads the id from preferences, rebuilds the color cache and starts the drawable decode. It
     * then builds the button colors with this manager passed in.
     */
    public void initCache(HashMap<String, ButtonColorsVariants> colorsVariants) {
        currentThemeId = storage.getThemeId();
        cacheCurrentTheme();
        cacheButtonColors(colorsVariants);
    }

    private void cacheButtonColors(HashMap<String, ButtonColorsVariants> colorsVariants) {

        final HashMap<String, ButtonColorsVariants> variantsFromXml = PokerButtonXmlColors.makeMapOfButtonColorsFromXml(this);

        // Server-sent variants replace the XML-derived ones key by key. A null or empty map keeps
        // the XML values alone.
        final boolean isServerSendButtonColor = colorsVariants != null && !colorsVariants.isEmpty();
        if (isServerSendButtonColor) {
            for (String key : colorsVariants.keySet()) {
                ButtonColorsVariants buttonColors = colorsVariants.get(key);
                variantsFromXml.put(key, buttonColors);
            }
        }
        buttonsColorsHashMap.putAll(variantsFromXml);
    }

    private void cacheCurrentTheme() {
        createColorsCache();
        cacheDrawableAssets();
    }

    private void createColorsCache() {
        // Cleared first so that switching to another theme, or to none, drops the old colors.
        colorsHashMap.clear();
        if (currentThemeId == null) {
            return;
        }

        final String themeBasePath = storage.getThemeBasePath();
        // A missing colors file parses to an empty map and leaves the cache empty.
        final String xmlPath = themeBasePath + currentThemeId + File.separator +
                VALUES_FOLDER + File.separator + COLORS_FILE + XML_EXTENSION;
        try {
            HashMap<String, String> colorsMap = xmlColorsParser.parse(xmlPath);
            for (String key : colorsMap.keySet()) {
                // Color.parseColor turns #FF0000 into 0xFFFF0000, so the cache holds packed ARGB
                // ints ready for getColor.
                colorsHashMap.put(key, Color.parseColor(colorsMap.get(key)));
            }

        } catch (XmlPullParserException | IOException e) {
            // A parse failure is only printed. Nothing has been added yet, so the cache stays
            // empty and getColor uses stock colors.
            e.printStackTrace();
        }
    }

    private void cacheDrawableAssets() {
        if (currentThemeId == null) {
            synchronized (drawableAssets) {
                drawableAssets.clear();
            }
            return;
        }

        // The thread is not joined, so this returns before any file is decoded, and currentThemeId
        // is read when the thread runs. Every file in the theme folder is decoded. A file that
        // decodeFile cannot read yields a BitmapDrawable with a null bitmap, but lookups ask only
        // for png and jpg paths. Entries of an earlier theme stay, but their paths hold the old id
        // and are not matched.
        new Thread(() -> {
            List<String> strings = storage.getAllFilePathsFromFolder(currentThemeId);
            for (String path : strings) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                final BitmapDrawable drawable = new BitmapDrawable(this, bitmap);
                synchronized (drawableAssets) {
                    drawableAssets.put(path, drawable);
                }
            }
        }).start();
    }

    /**
     * Returns true when the density, the density dpi or the language differs from the last call.
     * As side effects, it copies the new metrics, records the dpi and sets the config's locale to
     * the current language.
     */
    private boolean updateConfig(DisplayMetrics metrics, Configuration config) {
        int changes = 0;

        if (displayMetrics == null || metrics.density != displayMetrics.density) {
            changes = 1;
            displayMetrics = new DisplayMetrics();
            displayMetrics.setTo(metrics);
        }

        if (config.densityDpi != configurationDensity) {
            changes = 1;
            configurationDensity = config.densityDpi;
        }

        if (!config.locale.getLanguage().equals(currentLanguage.toLowerCase())) {
            changes = 1;
            config.setLocale(new Locale(currentLanguage.toLowerCase()));
        }
        return changes == 1;
    }

    /**
     * Font scale is forced to 1, so scaledDensity equals density and the system font size does not
     * scale text. densityDpi becomes the truncated horizontal dpi, e.g. xdpi 403.7 gives 403. A
     * null manager creates a new one with the saved language. An existing one calls
     * updateConfiguration only when updateConfig reports a change. The caller's config and metrics
     * are changed in place.
     */
    public static ThemeManager getThemeManager(Activity activity, AssetManager assets, Configuration config, DisplayMetrics displayMetrics, ThemeManager manager) {
        config.fontScale = 1f;
        displayMetrics.scaledDensity = config.fontScale * displayMetrics.density;
        config.densityDpi = (int) displayMetrics.xdpi;
        ThemeManager themeManager;
        if (manager == null) {
            config.setLocale(new Locale(LanguageController.Preferences.getLanguageCode(activity, "").toLowerCase()));
            themeManager = new ThemeManager(activity, assets, displayMetrics, config, LanguageController.Preferences.getLanguageCode(activity, ""));
        } else {
            themeManager = manager;
            if (manager.updateConfig(displayMetrics, config)) {
                themeManager.updateConfiguration(config, displayMetrics);
            }
        }
        return themeManager;
    }
}
