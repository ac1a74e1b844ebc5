/*
 * Persists table-screen options in the app's default SharedPreferences: nine boolean flags and two
 * integer volumes, each under its own key. Every getter supplies its own default when the key is
 * absent. Every setter commits with apply(), so later reads see the change at once while the disk
 * write runs in the background.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A representation of the settings storage for the table activity.
 */
public class TableSettingsPreferenceStorage {

  /**
   * The default preference file is shared with any other code that uses it for this context, so
   * these keys must not collide with keys stored there.
   */
  private final SharedPreferences sharedPreferences;

  private static final String KEEP_SCREEN_ON_PREF = "keep_screen_on_pref";
  private static final String MUTE_PREF = "mute_pref";
  private static final String AUTO_POST_BIG_BLIND_PREF = "auto_post_big_blind_pref";
  private static final String NEVER_RABBIT_HUNT_PREF = "never_rabbit_hunt_pref";
  private static final String WARN_FOLD_PREF = "warn_fold_pref";
  private static final String SHOW_EMPTY_SEAT_PREF = "show_empty_seat_pref";
  private static final String STACKS_BBS_RING = "stacks_bbs_ring";
  private static final String STACKS_BBS_TOURNAMENT = "stacks_bbs_tournament";
  private static final String MUSIC_BACKGROUND_VOLUME = "music_background_volume";
  /**
   * The stored key string differs from the constant's name. Saved values depend on this exact
   * string, so changing it would reset the sounds volume to its default of 100.
   */
  private static final String SOUNDS_VOLUME = "music_other_sounds_volume";
  private static final String ALL_IN_CONFIRMATION = "all_in_confirmation";

  public TableSettingsPreferenceStorage(Context context) {
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public boolean getKeepScreenOnStatus() {
    // Defaults to true, one of only three flags here that start enabled.
    return sharedPreferences.getBoolean(KEEP_SCREEN_ON_PREF, true);
  }

  public void putKeepScreenOnStatus(boolean keepScreenOn) {
    sharedPreferences
            .edit()
            .putBoolean(KEEP_SCREEN_ON_PREF, keepScreenOn)
            .apply();
  }

  public boolean getMuteStatus() {
    return sharedPreferences.getBoolean(MUTE_PREF, false);
  }

  public void putMuteStatus(boolean mute) {
    sharedPreferences
            .edit()
            .putBoolean(MUTE_PREF, mute)
            .apply();
  }

  public boolean getAutoPostBigBlind() {
    // Defaults to true until the user stores a value.
    return sharedPreferences.getBoolean(AUTO_POST_BIG_BLIND_PREF, true);
  }

  public void putAutoPostBigBlind(boolean autoPostBigBlind) {
    sharedPreferences
            .edit()
            .putBoolean(AUTO_POST_BIG_BLIND_PREF, autoPostBigBlind)
            .apply();
  }

  /**
   * The value is stored as given and returned unchanged by getNeverRabbitHuntStatus, which
   * defaults to false.
   */
  public void putNeverRabbitHuntStatus(boolean rabbitHunt) {
    sharedPreferences
            .edit()
            .putBoolean(NEVER_RABBIT_HUNT_PREF, rabbitHunt)
            .apply();
  }

  public boolean getWarnFoldStatus() {
    // Defaults to true, unlike most flags in this class, which default to false.
    return sharedPreferences.getBoolean(WARN_FOLD_PREF, true);
  }

  public boolean getNeverRabbitHuntStatus() {
    return sharedPreferences.getBoolean(NEVER_RABBIT_HUNT_PREF, false);
  }

  public void putWarnFoldStatus(boolean warnFold) {
    sharedPreferences
            .edit()
            .putBoolean(WARN_FOLD_PREF, warnFold)
            .apply();
  }

  public boolean getShowEmptySeatStatus() {
    return sharedPreferences.getBoolean(SHOW_EMPTY_SEAT_PREF, false);
  }

  public void putShowEmptySeatStatus(boolean showEmptySeatStatus) {
    sharedPreferences
        .edit()
        .putBoolean(SHOW_EMPTY_SEAT_PREF, showEmptySeatStatus)
        .apply();
  }

  public void putBBsRingStatus(boolean ringStatus) {
    sharedPreferences
            .edit()
            .putBoolean(STACKS_BBS_RING, ringStatus)
            .apply();
  }

  public boolean getBBsRingStatus() {
    // Ring and tournament stack flags use separate keys, so toggling one leaves the other
    // unchanged.
    return sharedPreferences.getBoolean(STACKS_BBS_RING, false);
  }

  public void putBBsTournamentStatus(boolean tournamentStatus) {
    sharedPreferences
            .edit()
            .putBoolean(STACKS_BBS_TOURNAMENT, tournamentStatus)
            .apply();
  }

  public boolean getBBsTournamentStatus() {
    return sharedPreferences.getBoolean(STACKS_BBS_TOURNAMENT, false);
  }

  /**
   * No range check is applied: any int passed is stored and later returned as is.
   */
  public void putBackgroundMusicVolume(int backgroundVolume) {
    sharedPreferences
            .edit()
            .putInt(MUSIC_BACKGROUND_VOLUME, backgroundVolume)
            .apply();
  }

  public int getBackgroundMusicVolume() {
    // Defaults to 100 when never set; getSoundsVolume uses the same default.
    return sharedPreferences.getInt(MUSIC_BACKGROUND_VOLUME, 100);
  }

  public void putSoundsVolume(int otherSoundsVolume) {
    sharedPreferences
            .edit()
            .putInt(SOUNDS_VOLUME, otherSoundsVolume)
            .apply();
  }

  public int getSoundsVolume() {
    return sharedPreferences.getInt(SOUNDS_VOLUME, 100);
  }

  public void putAllInConfirmation(boolean mAllInConfirmation) {
    sharedPreferences
            .edit()
            .putBoolean(ALL_IN_CONFIRMATION, mAllInConfirmation)
            .apply();
  }

  public boolean getAllInConfirmation() {
    // Defaults to false until a value is stored.
    return sharedPreferences.getBoolean(ALL_IN_CONFIRMATION, false);
  }
}
