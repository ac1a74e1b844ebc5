/*
 * Builds an endlessly repeating two-frame animation that alternates the default_player_left and
 * active_player_left_frame1 drawables, each shown for 1000 ms, with frames loaded without a theme.
 */
package com.melsaro.mobilepoker.ui.views.anim;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class ActivePlayerLeftAnimationDrawable extends AnimationDrawable
{
	public ActivePlayerLeftAnimationDrawable(Resources res)
	{
		setOneShot(false);
		addFrame(ResourcesCompat.getDrawable(res, R.drawable.default_player_left, null), 1000);
		addFrame(ResourcesCompat.getDrawable(res, R.drawable.active_player_left_frame1, null), 1000);
	}
}
