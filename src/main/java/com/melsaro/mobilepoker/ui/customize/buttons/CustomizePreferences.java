/*
 * Reads and writes the twelve chosen bet-button ids as ints in the app's default
 * SharedPreferences, with one key per slot: pre-flop and post-flop, limit and no-limit, three
 * slots each. Each put method writes a single key with apply, so later reads see the value at once
 * while the disk write finishes in the background. Each get method returns the stored int, or a
 * default constant from CustomizedPassiveButton when the key was never written. Stored values are
 * not checked here; CustomizedPassiveButton.getButtonById turns an id into a button and rejects
 * ids that don't fit the mode.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;
import android.preference.PreferenceManager;

public class CustomizePreferences {

    /**
     * These key strings are what gets persisted. Renaming one makes earlier saved choices
     * unreadable, and its getter then returns the default. The keys share the default preferences
     * file with any other settings stored there, so they must stay distinct from those keys.
     */
    private static final String PRE_FLOP_BUTTON_1 = "PRE_FLOP_BUTTON_1";
    private static final String PRE_FLOP_BUTTON_2 = "PRE_FLOP_BUTTON_2";
    private static final String PRE_FLOP_BUTTON_3 = "PRE_FLOP_BUTTON_3";
    private static final String PRE_FLOP_NL_BUTTON_3 = "PRE_FLOP_NL_BUTTON_3";
    private static final String PRE_FLOP_NL_BUTTON_2 = "PRE_FLOP_NL_BUTTON_2";
    private static final String PRE_FLOP_NL_BUTTON_1 = "PRE_FLOP_NL_BUTTON_1";
    private static final String POST_FLOP_BUTTON_1 = "POST_FLOP_BUTTON_1";
    private static final String POST_FLOP_BUTTON_2 = "POST_FLOP_BUTTON_2";
    private static final String POST_FLOP_BUTTON_3 = "POST_FLOP_BUTTON_3";
    private static final String POST_FLOP_NL_BUTTON_1 = "POST_FLOP_NL_BUTTON_1";
    private static final String POST_FLOP_NL_BUTTON_2 = "POST_FLOP_NL_BUTTON_2";
    private static final String POST_FLOP_NL_BUTTON_3 = "POST_FLOP_NL_BUTTON_3";

    /**
     * The id should be one of the PRE_FLOP_BUTTON_* constants, but any int is accepted and stored
     * as given.
     */
    public static void putPreFlopButton1(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PRE_FLOP_BUTTON_1, id)
                .apply();
    }

    public static void putPreFlopButton2(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PRE_FLOP_BUTTON_2, id)
                .apply();
    }

    /**
     * For a limit slot, storing PRE_FLOP_BUTTON_ALL_IN (1006) leads to null later, because the
     * limit pre-flop option list has no all-in entry.
     */
    public static void putPreFlopButton3(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PRE_FLOP_BUTTON_3, id)
                .apply();
    }

    public static void putPreFlopNlButton1(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PRE_FLOP_NL_BUTTON_1, id)
                .apply();
    }

    public static void putPreFlopNlButton2(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PRE_FLOP_NL_BUTTON_2, id)
                .apply();
    }

    public static void putPreFlopNlButton3(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(PRE_FLOP_NL_BUTTON_3, id)
                .apply();
    }

    /**
     * Returns DEFAULT_PRE_FLOP_BUTTON_1, the 1001 option, until a value has been stored under this
     * key.
     */
    public static int getPreFlopButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PRE_FLOP_BUTTON_1, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PRE_FLOP_BUTTON_2, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public static int getPreFlopButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PRE_FLOP_BUTTON_3, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3);
    }

    /**
     * The no-limit pre-flop slots fall back to the same defaults as the limit slots, so in both
     * modes the three slots start as 1001, 1002 and 1003.
     */
    public static int getPreFlopNlButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PRE_FLOP_NL_BUTTON_1, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopNlButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PRE_FLOP_NL_BUTTON_2, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public static int getPreFlopNlButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PRE_FLOP_NL_BUTTON_3, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3);
    }

    /**
     * Post-flop ids come from the POST_FLOP_BUTTON_* constants (2000 to 2005). Storing
     * POST_FLOP_BUTTON_ALL_IN in a limit slot resolves to null later, since the limit post-flop
     * list has no all-in entry.
     */
    public static void putPostFlopButton1(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(POST_FLOP_BUTTON_1, id)
                .apply();
    }

    public static void putPostFlopButton2(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(POST_FLOP_BUTTON_2, id)
                .apply();
    }

    public static void putPostFlopButton3(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(POST_FLOP_BUTTON_3, id)
                .apply();
    }

    /**
     * The limit post-flop slots default to half pot, two thirds of pot and pot, which are 2001,
     * 2002 and 2003.
     */
    public static int getPostFlopButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(POST_FLOP_BUTTON_1, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(POST_FLOP_BUTTON_2, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2);
    }

    public static int getPostFlopButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(POST_FLOP_BUTTON_3, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3);
    }

    /**
     * The no-limit post-flop slots accept the same ids as the limit slots plus
     * POST_FLOP_BUTTON_ALL_IN (2005).
     */
    public static void putPostFlopNlButton1(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(POST_FLOP_NL_BUTTON_1, id)
                .apply();
    }

    public static void putPostFlopNlButton2(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(POST_FLOP_NL_BUTTON_2, id)
                .apply();
    }

    public static void putPostFlopNlButton3(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(POST_FLOP_NL_BUTTON_3, id)
                .apply();
    }

    public static int getPostFlopNlButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(POST_FLOP_NL_BUTTON_1, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopNlButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(POST_FLOP_NL_BUTTON_2, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2);
    }

    /**
     * This is the only slot whose default differs from its limit counterpart: all-in (2005)
     * instead of pot (2003). getButtonById finds 2005 only in the no-limit post-flop list.
     */
    public static int getPostFlopNlButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(POST_FLOP_NL_BUTTON_3, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3_NL);
    }

}
