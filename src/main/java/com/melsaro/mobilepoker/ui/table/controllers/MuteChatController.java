/*
 * Loads and saves the user's chat display and sound choices for GIFs, bubbles and classic chat.
 * init reads each choice from the default shared preferences into static fields and ticks the
 * matching checkboxes. It then wires each checkbox to write its new state back to both the
 * preferences and the static field. Other code reads the choices through the static getters, so
 * the values are shared by all instances and stay false until a non-Null instance has run init.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import com.melsaro.mobilepoker.R;

public class MuteChatController {

    /**
     * These keys name stored preferences, and renaming one makes earlier saved choices read back
     * as false. The GIF and bubble "disable" flags are stored under MUTE_GIF_PREF and
     * MUTE_BUBBLE_PREF, while the sound flags use the keys ending in _SOUND_PREF.
     */
    private static final String MUTE_GIF_SOUND_PREF = "mute_gif_sound_pref";
    private static final String MUTE_GIF_PREF = "mute_gif_pref";
    private static final String MUTE_BUBBLE_SOUND_PREF = "mute_bubble_sound_pref";
    private static final String MUTE_BUBBLE_PREF = "mute_bubble_pref";
    private static final String MUTE_CHAT_PREF = "mute_chat_pref";

    /**
     * Static copies of the stored preferences, so the getters answer without a preferences lookup;
     * each put method keeps its field in step with what it writes.
     */
    private static boolean muteGif;
    private static boolean muteBubble;
    private static boolean disableGif;
    private static boolean disableBubble;
    private static boolean disableChat;

    public void init(View view) {
        CheckBox dontShowGifCheckBox = view.findViewById(R.id.dontShowGifCheckBox);
        CheckBox dontShowBubbleCheckBox = view.findViewById(R.id.dontShowBubbleCheckBox);
        CheckBox dontShowClassicChat = view.findViewById(R.id.dontShowClassicChat);
        CheckBox muteGifCheckBox = view.findViewById(R.id.muteGifCheckBox);
        CheckBox muteBubbleCheckBox = view.findViewById(R.id.muteBubbleCheckBox);
        // The preferences context is taken from a checkbox, so the given view must contain all
        // five checkboxes.
        Context context = dontShowBubbleCheckBox.getContext();

        muteGif = getMuteGifSoundStatus(context);
        muteBubble = getMuteBubbleSoundStatus(context);
        disableGif = getDisableGifStatus(context);
        disableBubble = getDisableBubbleStatus(context);
        disableChat = getDisableChatStatus(context);

        // The boxes are checked before any listener is attached, so these calls do not write the
        // just-loaded values back to preferences.
        dontShowGifCheckBox.setChecked(disableGif);
        dontShowBubbleCheckBox.setChecked(disableBubble);
        dontShowClassicChat.setChecked(disableChat);
        muteGifCheckBox.setChecked(muteGif);
        muteBubbleCheckBox.setChecked(muteBubble);

        dontShowGifCheckBox.setOnCheckedChangeListener((button, isChecked) -> putDisableGifStatus(context, isChecked));
        dontShowBubbleCheckBox.setOnCheckedChangeListener((button, isChecked) -> putDisableBubbleStatus(context, isChecked));
        dontShowClassicChat.setOnCheckedChangeListener((button, isChecked) -> putDisableChatStatus(context, isChecked));
        muteGifCheckBox.setOnCheckedChangeListener((button, isChecked) -> putMuteGifSoundStatus(context, isChecked));
        muteBubbleCheckBox.setOnCheckedChangeListener((button, isChecked) -> putMuteBubbleSoundStatus(context, isChecked));
    }

    private static boolean getDisableGifStatus(Context context) {
        // A missing key reads as false, so each option is off until the user turns it on.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_GIF_PREF, false);
    }

    private static void putDisableGifStatus(Context context, boolean isChecked) {
        // apply() commits the preference in the background; the static field is set right after,
        // so the getters see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(MUTE_GIF_PREF, isChecked)
                .apply();
        disableGif = isChecked;
    }

    private static boolean getMuteGifSoundStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_GIF_SOUND_PREF, false);
    }

    private static void putMuteGifSoundStatus(Context context, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(MUTE_GIF_SOUND_PREF, isChecked)
                .apply();
        muteGif = isChecked;
    }

    private static boolean getDisableBubbleStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_BUBBLE_PREF, false);
    }

    private static void putDisableBubbleStatus(Context context, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(MUTE_BUBBLE_PREF, isChecked)
                .apply();
        MuteChatController.disableBubble = isChecked;
    }

    private static boolean getMuteBubbleSoundStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_BUBBLE_SOUND_PREF, false);
    }

    private static void putMuteBubbleSoundStatus(Context context, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(MUTE_BUBBLE_SOUND_PREF, isChecked)
                .apply();
        muteBubble = isChecked;
    }

    private static boolean getDisableChatStatus(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_CHAT_PREF, false);
    }

    private static void putDisableChatStatus(Context context, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(MUTE_CHAT_PREF, isChecked)
                .apply();
        MuteChatController.disableChat = isChecked;
    }

    public static boolean isMuteGif() {
        return muteGif;
    }

    public static boolean isMuteBubble() {
        return muteBubble;
    }

    public static boolean isDisableGif() {
        return disableGif;
    }

    public static boolean isDisableBubble() {
        return disableBubble;
    }

    public static boolean isDisableChat() {
        return disableChat;
    }

    /**
     * Variant whose init does nothing: no views are bound, and the static fields keep whatever
     * values they already hold.
     */
    public static class Null extends MuteChatController {
        @Override
        public void init(View view) {
        }
    }
}
