/*
 * Portrait seat view that fills in a shared PlayerView with vertical frame drawables, a left or
 * right layout chosen by inverse, and a separate avatar background that animates while the player
 * is active. The avatar background is looked up in onFinishInflate, so the animation and icon
 * methods need inflation to have finished. Several overrides call the superclass first and then
 * decide which of playerBalance and playerText is visible, so the two take turns instead of
 * showing together.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.views.anim.RegularPortraitActivePlayerAnimationDrawable;
import com.melsaro.mobilepoker.ui.views.anim.VerticalActivePlayerAnimationDrawable;

public class RegularPortraitPlayerView extends PlayerView {

    private ImageView playerAvatarBackground;
    private AnimationDrawable avatarAnimation;

    public RegularPortraitPlayerView(Context context) {
        super(context);
    }

    public RegularPortraitPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularPortraitPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getPlayerViewLayout() {
        // When inverse is true the right-hand layout is used; otherwise the left-hand one.
        return inverse ? R.layout.new_vertical_player_layout_right : R.layout.new_vertical_player_layout_left;
    }

    @Override
    public void startActivePlayerAnimation() {
        super.startActivePlayerAnimation();
        // Each start creates a new animation drawable and reads it back from the view, so
        // avatarAnimation points at the one now on screen and stop acts on that one.
        playerAvatarBackground.setImageDrawable(getAvatarAnimationDrawable());
        avatarAnimation = (AnimationDrawable) playerAvatarBackground.getDrawable();
        avatarAnimation.start();

    }

    private Drawable getAvatarAnimationDrawable() {
        return new RegularPortraitActivePlayerAnimationDrawable(getContext().getResources());
    }

    @Override
    public void stopActivePlayerAnimation() {
        super.stopActivePlayerAnimation();
        // Handles stop being called before any start, while avatarAnimation is still null, and
        // skips stopping an animation that is not running.
        if (avatarAnimation != null && avatarAnimation.isRunning()) {
            avatarAnimation.stop();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playerAvatarBackground = findViewById(R.id.playerAvatarBackground);
        // dealerView comes from the superclass; this view sets the right-facing dealer image
        // whatever the value of inverse.
        dealerView.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.dealer_right, getContext().getTheme()));
    }

    @Override
    protected Drawable getAnimationDrawable() {
        return new VerticalActivePlayerAnimationDrawable(getContext().getResources());
    }

    @Override
    protected Drawable getSeatOutDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.vertical_player_frame_sitout, getContext().getTheme());
    }

    @Override
    protected Drawable getTakeSeatDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.vertical_take_a_seat, getContext().getTheme());
    }

    @Override
    protected Drawable getFoldDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.vertical_player_frame_fold, getContext().getTheme());
    }

    @Override
    protected Drawable getPlayerActiveDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.vertical_player_frame_default, getContext().getTheme());
    }

    @Override
    protected Drawable getPlayerDisconnectedDrawable() {
        return ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.vertical_player_frame_disconnected, getContext().getTheme());
    }

    @Override
    protected void resetPlayerAndBalance() {
        playerName.setText("");
        playerBalance.setText("");
    }

    @Override
    public void showEmptySeat() {
        // An empty seat clears both texts and shows the sit-out frame instead of the take-a-seat
        // drawable.
        playerName.setText("");
        playerBalance.setText("");
        playerBackground.setImageDrawable(getSeatOutDrawable());
    }

    @Override
    protected void resetPlayerIcon() {
        // Hides the avatar background and restores the default still image, which also takes any
        // animation drawable off the view.
        super.resetPlayerIcon();
        playerAvatarBackground.setVisibility(INVISIBLE);
        playerAvatarBackground.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.vertical_avatar_default, getContext().getTheme()));
    }

    @Override
    protected void showPlayerIcon() {
        super.showPlayerIcon();
        // Only makes the avatar background visible again; the image it shows is whatever was last
        // set.
        playerAvatarBackground.setVisibility(VISIBLE);
    }

    @Override
    protected boolean shouldShowActionForPlayer() {
        // Actions are shown for every seat except the user's own.
        return !isMe();
    }

    @Override
    public void handStart(PlayerStatus playerStatus, boolean isSeating, boolean isSittingOut, boolean isSitoutButBigBlind) {
        super.handStart(playerStatus, isSeating, isSittingOut, isSitoutButBigBlind);
        // The balance is made visible after the superclass's hand-start handling, whatever that
        // handling did to it.
        playerBalance.setVisibility(VISIBLE);
    }

    @Override
    protected void onPlayerIsSeating() {
        // While a player is taking the seat, the name field shows the seating label and the
        // balance is cleared.
        playerName.setText(R.string.seating);
        playerBalance.setText("");
    }

    @Override
    public void setStatus(PlayerStatus playerStatus, boolean playerOnStreet, boolean isActivePlayer, boolean cardsAreKnown) {
        super.setStatus(playerStatus, playerOnStreet, isActivePlayer, cardsAreKnown);
        // Balance and status text share one space: whenever the superclass leaves playerText
        // visible, the balance is removed from the layout with GONE.
        if (playerText.getVisibility() == VISIBLE) {
            playerBalance.setVisibility(GONE);
        } else {
            playerBalance.setVisibility(VISIBLE);
        }
    }

    @Override
    public void updatePlayerTime(boolean showFirstItem, long secondaryTimeLeft, long mainTimeLeft) {
        super.updatePlayerTime(showFirstItem, secondaryTimeLeft, mainTimeLeft);
        // When showFirstItem is true, playerText replaces the balance; otherwise the balance comes
        // back and the text is removed.
        if (showFirstItem) {
            playerBalance.setVisibility(GONE);
            playerText.setVisibility(VISIBLE);
        } else {
            playerBalance.setVisibility(VISIBLE);
            playerText.setVisibility(GONE);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Undoes any GONE left by setStatus or updatePlayerTime, so a reset seat shows its balance
        // again.
        playerBalance.setVisibility(VISIBLE);
    }
}
