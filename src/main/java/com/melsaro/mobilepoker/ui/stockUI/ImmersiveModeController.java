/*
 * Keeps a window in immersive fullscreen except while the soft keyboard appears to be open. The
 * keyboard is detected on each global layout by comparing the visible display frame with the root
 * view height. isInImmersiveMode guards both toggles, so repeated layouts do not reapply the
 * flags. Null is a no-op variant whose private super constructor leaves window null and registers
 * nothing.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveModeController implements ViewTreeObserver.OnGlobalLayoutListener {

	private final Handler immersiveModeHandler = new Handler();
	private final Window window;
	private boolean isInImmersiveMode = false;

	private ImmersiveModeController() {
		window = null;
	}

	public ImmersiveModeController(Window window) {
		this.window = window;
		this.window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
		this.enableImmersiveMode();
	}

	public void onResume() {
		// Only resets the flag, so the next onGlobalLayout reapplies the immersive flags even if
		// they were set before the pause.
		isInImmersiveMode = false;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(r);
		int screenHeight = window.getDecorView().getRootView().getHeight();

		// Example: a root height of 2000 and a visible frame bottom of 1300 give 700. That is
		// above the 300 threshold (15%), so the keyboard is treated as open.
		int keypadHeight = screenHeight - r.bottom;

		if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
			this.disableImmersiveMode();
		} else {
			this.enableImmersiveMode();
		}
	}

	private void enableImmersiveMode() {
		if (isInImmersiveMode == false) {
			isInImmersiveMode = true;

			final int graphicalPadding = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE;

			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			final View myDecorView = window.getDecorView();
			myDecorView.setSystemUiVisibility(graphicalPadding);
			// Re-hide the system bars shortly after they were shown.
			myDecorView.setOnSystemUiVisibilityChangeListener(visibility -> {
				// Only a cleared fullscreen bit triggers the delayed reapply, and each such change
				// posts its own 1000 ms task.
				if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
					immersiveModeHandler.postDelayed(() -> myDecorView.setSystemUiVisibility(graphicalPadding), 1000);
				}
			});
		}
	}

	private void disableImmersiveMode() {
		if (isInImmersiveMode == true) {
			isInImmersiveMode = false;

			final int graphicalPadding = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN;

			// The fullscreen flag and the visibility listener are dropped so the bars are no
			// longer forced hidden while the keyboard is up; the layout flags stay set.
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			final View myDecorView = window.getDecorView();
			myDecorView.setSystemUiVisibility(graphicalPadding);
			myDecorView.setOnSystemUiVisibilityChangeListener(null);
		}
	}

	/**
	 * No-op controller for callers without a window; both public entry points do nothing.
	 */
	public static class Null extends ImmersiveModeController {

		public Null() {
			super();
		}

		@Override
		public void onResume() {
		}

		@Override
		public void onGlobalLayout() {
		}
	}
}
