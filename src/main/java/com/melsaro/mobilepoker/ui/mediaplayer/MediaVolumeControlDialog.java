/*
 * Lets the user adjust the background-music and sound-effect volumes with two seek bars, and
 * previews each change live on the activity. makeBundle supplies the starting levels as arguments.
 * Save writes the current levels to the table settings storage, and any other dismissal puts the
 * activity back to the starting levels from the arguments.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

public class MediaVolumeControlDialog extends StockAlertDialogFragment {
    private static final String SOUND_VOLUME = "sound_volume_argument";
    private static final String MUSIC_VOLUME = "music_volume_argument";

    /**
     * Set by Save before dismiss, so onDismiss knows not to roll the preview back.
     */
    private boolean saved = false;

    public static Bundle makeBundle(int soundVolume, int musicVolume) {
        Bundle bundle = new Bundle(2);
        bundle.putInt(SOUND_VOLUME, soundVolume);
        bundle.putInt(MUSIC_VOLUME, musicVolume);
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.music_volume_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogLayout, AlertDialog.Builder builder, Bundle savedInstanceState) {
        AppCompatSeekBar backgroundSeekbar = dialogLayout.findViewById(R.id.background_seek_bar);
        AppCompatSeekBar soundSeekbar = dialogLayout.findViewById(R.id.other_sounds_seek_bar);

        // Progress is set before the listeners are attached, so these initial values do not
        // trigger preview calls.
        backgroundSeekbar.setProgress(getArguments().getInt(MUSIC_VOLUME));
        soundSeekbar.setProgress(getArguments().getInt(SOUND_VOLUME));

        PokerButton saveButton = dialogLayout.findViewById(R.id.save);
        saveButton.setOnClickListener(v -> {
            saved = true;
            // Only Save stores the levels. The live preview calls change the activity's volumes
            // without storing them.
            getStockActivity().getTableSettingsStorage().putBackgroundMusicVolume(backgroundSeekbar.getProgress());
            getStockActivity().getTableSettingsStorage().putSoundsVolume(soundSeekbar.getProgress());
            dismiss();
        });

        backgroundSeekbar.setOnSeekBarChangeListener((SeekBarChangeListener) (seekBar, i, b) ->
                getStockActivity().setBackgroundMusicVolume(i));

        soundSeekbar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                getStockActivity().setSoundsVolume(i);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Plays a click when the user lets go of the bar, so the new effect level can be
                // heard.
                getStockActivity().playSound(MediaPlayerController.CLICK_SOUND);
            }
        });

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!saved) {
            getStockActivity().setSoundsVolume(getArguments().getInt(SOUND_VOLUME));
            getStockActivity().setBackgroundMusicVolume(getArguments().getInt(MUSIC_VOLUME));
        }
    }

    /**
     * Gives default bodies to the two tracking methods and leaves onProgressChanged as the only
     * abstract one, so a lambda can implement it, as is done for the background seek bar.
     */
    private interface SeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
        @Override
        default void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        default void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
