/*
 * Builds an endlessly repeating two-frame animation that alternates the
 * vertical_player_frame_default and vertical_player_frame_active drawables, each shown for 1000
 * ms, with frames loaded without a theme.
 */
package com.melsaro.mobilepoker.ui.views.anim;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class VerticalActivePlayerAnimationDrawable extends AnimationDrawable
{
	public VerticalActivePlayerAnimationDrawable(Resources res)
	{
		setOneShot(false);
		addFrame(ResourcesCompat.getDrawable(res, R.drawable.vertical_player_frame_default, null), 1000);
		addFrame(ResourcesCompat.getDrawable(res, R.drawable.vertical_player_frame_active, null), 1000);
	}
}
