/*
 * Maps the context's current configuration orientation to a ScreenOrientation. Landscape gives
 * REGULAR_LANDSCAPE, and any other value, including undefined, gives REGULAR_PORTRAIT.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenOrientationController {


	public ScreenOrientation getScreenOrientation(Context context) {
		boolean isLandscape = context.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE;
		if (isLandscape) {
			return ScreenOrientation.REGULAR_LANDSCAPE;
		} else  {
			return ScreenOrientation.REGULAR_PORTRAIT;
		}
	}
}
