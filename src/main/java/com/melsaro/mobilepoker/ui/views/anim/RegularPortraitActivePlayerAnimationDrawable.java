/*
 * Builds an endlessly repeating two-frame animation that alternates the vertical_avatar_default
 * and vertical_avatar_active drawables, each shown for 1000 ms, with frames loaded without a
 * theme.
 */
package com.melsaro.mobilepoker.ui.views.anim;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

public class RegularPortraitActivePlayerAnimationDrawable extends AnimationDrawable
{
	public RegularPortraitActivePlayerAnimationDrawable(Resources res)
	{
		setOneShot(false);
		addFrame(ResourcesCompat.getDrawable(res, R.drawable.vertical_avatar_default, null), 1000);
		addFrame(ResourcesCompat.getDrawable(res, R.drawable.vertical_avatar_active, null), 1000);
	}
}
