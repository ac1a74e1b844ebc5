/*
 * Plays a chat emoticon as a sound clip together with its image, and starts the sound only once
 * both the audio and, for GIFs, the animation are ready. playEmoticon clears earlier state and
 * locks out further requests. It then prepares the sound asynchronously and, for GIFs, loads the
 * image. Each readiness callback sets its flag and calls synchronizedPlay, which starts playback
 * when both flags are set. The caller's Callback hears onPlay when playback starts and onStop when
 * the single GIF loop ends or fails, after which reset unlocks the controller.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.io.IOException;

public class EmoticonMediaGifController {
    private final StockActivity stockActivity;

    /**
     * Player volume from 0.0 to 1.0. It is applied only when the next sound is prepared.
     */
    private float volume = 1.0f;
    private MediaPlayer mediaPlayer;
    private volatile boolean isMusicReady = false;
    private volatile boolean isImageReady = false;
    /**
     * True from the start of playEmoticon until playback starts, or until a failure or the end of
     * the GIF resets it. Requests that arrive meanwhile are dropped.
     */
    private volatile boolean locked = false;

    public EmoticonMediaGifController(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        mediaPlayer = new MediaPlayer();
    }

    public void setVolume(int volume) {
        // Converts a 0 to 100 percentage, so 50 becomes 0.5f.
        this.volume = volume == 0 ? 0 : (float) volume / 100;
    }


    private void prepareSound(String uri, PreparedCallback callback) {
        // When muted, no player is created, yet readiness is still reported so the image can go
        // ahead alone. play then finds no player and does nothing.
        if (!stockActivity.getTableSettingsStorage().getMuteStatus()) {
            // Drops any earlier player so that each emoticon gets a fresh one.
            release();
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(uri);
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setOnPreparedListener(mp -> callback.onPrepared());
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    callback.onError();
                    return false;
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onError();
            }
        } else {
            callback.onPrepared();
        }

    }

    private void reset() {
        release();
        locked = false;
        isMusicReady = false;
        isImageReady = false;
    }


    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Synchronized so that checking both flags and clearing them happen as one step. Whichever of
     * sound or image becomes ready second makes the call that starts playback, and it does so
     * exactly once.
     */
    private synchronized void synchronizedPlay(Callback callback) {
        if (isImageReady && isMusicReady) {
            play();
            callback.onPlay();
            locked = false;
            isMusicReady = false;
            isImageReady = false;
        }
    }

    private void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }


    public void playEmoticon(final ImageView imageView, ChatData chatMessage, final Callback callback, boolean isGif) {
        if (locked) {
            return;
        }
        reset();
        locked = true;

        prepareSound(chatMessage.getEmoticonInfo().getSoundUrl(), new PreparedCallback() {
            @Override
            public void onPrepared() {
                isMusicReady = true;
                // A static image has nothing to wait for, so sound readiness counts for the image
                // too.
                if (!isGif) {
                    isImageReady = true;
                }
                synchronizedPlay(callback);
            }

            @Override
            public void onError() {
                callback.onPlay();
                reset();
            }
        });
        if (isGif) {
            ImageUtil.setGifImage(imageView, imageView.getContext(), chatMessage, new EmoticonCallback() {
                @Override
                public void onEmoticonGifLoadFailed(ChatData chatMessage) {
                    callback.onStop();
                    reset();
                }

                @Override
                public void onEmoticonGifStarted(GifDrawable gifDrawable) {
                    gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            callback.onStop();
                            reset();
                        }
                    });
                    // With one loop, onAnimationEnd fires after a single pass, and that ends the
                    // emoticon.
                    gifDrawable.setLoopCount(1);
                    isImageReady = true;
                    synchronizedPlay(callback);
                }
            });
        }
    }

    private interface PreparedCallback {
        void onPrepared();

        void onError();
    }

    public interface Callback {
        void onPlay();

        void onStop();
    }

    public static class Null extends EmoticonMediaGifController {
        public Null() {
            super(null);
        }

        @Override
        public void setVolume(int volume) {

        }

        @Override
        public void playEmoticon(final ImageView imageView, ChatData chatMessage, final Callback callback, boolean isGif) {

        }

        @Override
        public void release() {

        }
    }
}
