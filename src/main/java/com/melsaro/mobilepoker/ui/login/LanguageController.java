/*
 * Picks one text out of the translations the server sends, using a language code read from shared
 * preferences once, when the controller is built. The nested Preferences class reads and writes
 * that code, and the Null subclass returns no text at all. Because the code is held in a final
 * field, a code saved after construction is not seen by an existing controller.
 */
package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;

/**
 * Picks, from the translations the server sends for one text, the one in the language the player
 * has chosen.
 */
public class LanguageController {

    private final String languageCode;

    public LanguageController(Context context) {
        // No default is passed, so a player who never chose a language has a null code and always
        // gets the first translation.
        this(Preferences.getLanguageCode(context, null));
    }

    private LanguageController(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Returns the text in the chosen language, or the first translation when that language is
     * missing; null when there are no translations.
     */
    public String getStringTranslation(TranslatableData[] translatableData) {
        if (translatableData == null || translatableData.length == 0) {
            return null;
        }
        for (TranslatableData translation : translatableData) {
            // The match ignores case, so "EN" and "en" agree; null entries are skipped.
            if (translation != null && languageCode != null && languageCode.equalsIgnoreCase(translation.getLanguage())) {
                return translation.getText();
            }
        }
        // Falls back to the first entry; if that entry is null the result is null.
        TranslatableData first = translatableData[0];
        return first != null ? first.getText() : null;
    }

    /**
     * Stands in before a context is available; it knows no language and translates nothing.
     */
    public static class Null extends LanguageController {

        public Null() {
            // The cast selects the private String constructor over the Context one, since a bare
            // null would fit both.
            super((String) null);
        }

        @Override
        public String getStringTranslation(TranslatableData[] translatableData) {
            return null;
        }
    }

    /**
     * The language code the player uses, kept across launches.
     */
    public static class Preferences {

        private static final String PREFS_NAME = "language_state";
        private static final String LANGUAGE_CODE = "language_code";

        private static SharedPreferences prefs(Context context) {
            // MODE_PRIVATE limits the preferences file to this app.
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        public static String getLanguageCode(Context context, String defaultLanguageCode) {
            return prefs(context).getString(LANGUAGE_CODE, defaultLanguageCode);
        }

        public static void saveLanguageCode(Context context, String languageCode) {
            // apply writes to disk in the background, while reads made right after already see the
            // new value.
            prefs(context).edit().putString(LANGUAGE_CODE, languageCode).apply();
        }
    }
}
