/*
 * Reads and writes three tournament auto-purchase flags in the preference file held by
 * AutoReBuySharedPreferences. Each setter stores with apply(). Each getter returns false when its
 * key was never written.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;

public class LobbySettingsPreferenceStorage {
    private final AutoReBuySharedPreferences autoReBuySharedPreferences;

    public LobbySettingsPreferenceStorage(Context context) {
        autoReBuySharedPreferences = new AutoReBuySharedPreferences(context);
    }

    public void setAutoReBuyTournament(boolean status){
        // apply() updates the in-memory value at once and writes to disk in the background. A
        // following get therefore sees the new value before the write finishes.
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_REBUY_TOURNAMENT, status).apply();
    }

    public boolean getAutoReBuyTournament(){
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_REBUY_TOURNAMENT, false);
    }

    public void setAutoDoubleReBuyTournament(boolean status){
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_DOUBLE_REBUY_TOURNAMENT, status).apply();
    }

    public boolean getAutoDoubleReBuyTournament(){
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_DOUBLE_REBUY_TOURNAMENT, false);
    }

    public void setAutoAddOnTournament(boolean status){
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_ADDON_TOURNAMENT, status).apply();
    }

    public boolean getAutoAddOnTournament(){
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_ADDON_TOURNAMENT, false);
    }

}
