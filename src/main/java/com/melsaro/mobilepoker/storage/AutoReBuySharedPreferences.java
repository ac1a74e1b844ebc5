/*
 * Owns the private auto_re_buy_state preference file and the three key names.
 * LobbySettingsPreferenceStorage reads and writes them through these package-private members.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;

class AutoReBuySharedPreferences {
    private static final String PREFS_NAME = "auto_re_buy_state";

    static final String AUTO_REBUY_TOURNAMENT = "auto_re_buy_tournament";
    static final String AUTO_DOUBLE_REBUY_TOURNAMENT = "auto_double_re_buy_tournament";
    static final String AUTO_ADDON_TOURNAMENT = "auto_add_on_tournament";

    final SharedPreferences prefs;

    AutoReBuySharedPreferences(Context context){
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
