/*
 * Wraps one MediaPlayer for the app's short sounds and music, read either from a file path or from
 * a raw resource. It supports pause and resume and keeps the volume as a 0.0 to 1.0 factor. Each
 * play call resets the player, sets the source and volume, then prepares asynchronously and starts
 * in the prepared listener. Nothing plays when the table settings report mute or after release has
 * cleared the player. The Null subclass turns every call into a no-op.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;

public class MediaPlayerController {
    private static final String TAG = MediaPlayerController.class.getSimpleName();

    /**
     * File names of the sound clips. The volume dialog passes CLICK_SOUND to its activity's
     * playSound.
     */
    public static final String ALL_IN_SOUND = "allin.mp3";
    public static final String BET_RAISE_SOUND = "bet_raise.mp3";
    public static final String BONUS_UNLOCK_SOUND = "bonusunlock.mp3";
    public static final String CALL_SOUND = "call.mp3";
    public static final String CLICK_SOUND = "click.mp3";
    public static final String FOLD_SOUND = "fold.mp3";
    public static final String LOBBY_SOUND = "lobby.mp3";
    public static final String TABLE_OPEN_SOUND = "tableopen.mp3";
    public static final String HAND_END_SOUND = "handend.mp3";
    public static final String TOGGLE_SOUND = "toggle.mp3";


    private final StockActivity stockActivity;
    private MediaPlayer mediaPlayer;
    /**
     * Set only by pause and cleared only by continuePlaying, so it tells a deliberate pause apart
     * from a clip that simply ended.
     */
    private boolean isPaused = false;
    private float volume = 1.0f;

    public MediaPlayerController(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        mediaPlayer = new MediaPlayer();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            isPaused = true;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return mediaPlayer != null && isPaused;
    }

    public boolean isCreated() {
        return mediaPlayer != null;
    }

    public void continuePlaying() {
        if (isPaused && mediaPlayer != null) {
            mediaPlayer.start();
            isPaused = false;
        }
    }

    public void setVolume(int volume) {
        // Takes a 0 to 100 percentage, so 75 gives 0.75f. Unlike the emoticon controller, it also
        // applies the value to the current player at once.
        this.volume = volume == 0 ? 0 : (float) volume / 100;
        if (isCreated()) {
            mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    public void playSoundFromPath(String soundPath, boolean isRepeat) {
        // A new sound is ignored while another one plays or sits paused, so a short click never
        // cuts off a clip in progress.
        if (!isPlaying() && !isPaused() && isAbleToPlaySound()) {
            // Reset returns the player to its idle state, which setDataSource requires after an
            // earlier clip.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(soundPath);
                mediaPlayer.setLooping(isRepeat);
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSongFromRaw(int songId) {
        // Unlike playSoundFromPath, this does not check the paused flag, so a paused track can be
        // replaced.
        if (isAbleToPlaySound() && !isPlaying()) {
            mediaPlayer.reset();
            try {
                AssetFileDescriptor afd = stockActivity.getResources().openRawResourceFd(songId);
                if (afd == null) return;
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                afd.close();
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                PokerLog.d(TAG, "create failed:", e);
            }
        }
    }

    protected boolean isAbleToPlaySound() {
        return mediaPlayer != null && !stockActivity.getTableSettingsStorage().getMuteStatus();
    }


    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Used where no activity is available. The null activity passed up is never touched, because
     * every method that would use it is overridden.
     */
    public static class Null extends MediaPlayerController {
        public Null() {
            super(null);
        }

        @Override
        public void pause() {

        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public boolean isCreated() {
            return false;
        }

        @Override
        public void continuePlaying() {

        }

        @Override
        public void setVolume(int volume) {

        }

        @Override
        public void playSoundFromPath(String soundPath, boolean isRepeat) {

        }

        @Override
        public void setSongFromRaw(int songId) {

        }

        @Override
        protected boolean isAbleToPlaySound() {
            return false;
        }

        @Override
        public void release() {
        }
    }
}
