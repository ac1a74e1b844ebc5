/*
 * Lists the contents a side drawer can show. Each constant carries a payload with three values:
 * the drawer edge (START or END), the id of its container inside that edge's NavigationView, and
 * the screen orientation it belongs to. DrawerManager uses the edge to choose the drawer, the id
 * to choose the single visible child, and the orientation to decide whether a restored actor still
 * fits after a configuration change.
 */
package com.melsaro.mobilepoker.ui.drawer;

import static com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation.ANY;
import static com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation.ANY_PORTRAIT;
import static com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation.REGULAR_LANDSCAPE;
import static com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation.REGULAR_PORTRAIT;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.core.view.GravityCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum DrawerActor {

	/**
	 * EMPTY uses the no-argument payload: gravity 0, resId 0 and ANY orientation.
	 */
	EMPTY(new DrawerActorPayload()),

	TABLE_HISTORY(new DrawerActorPayload(GravityCompat.START, R.id.navigation_history_container, ANY)),
	TABLE_CHAT(new DrawerActorPayload(GravityCompat.START, R.id.navigation_history_container, ANY)),
	HAND_ID(new DrawerActorPayload(GravityCompat.START, R.id.navigation_hand_id_container, ANY)),

	LOBBY_PORTRAIT_SETTINGS(new DrawerActorPayload(GravityCompat.START, R.id.navigation_lobby_portrait_container, ANY_PORTRAIT)),
	LOBBY_LANDSCAPE_SETTINGS(new DrawerActorPayload(GravityCompat.START, R.id.navigation_lobby_landscape_container, REGULAR_LANDSCAPE)),

	TABLE_PORTRAIT_SETTINGS(new DrawerActorPayload(GravityCompat.START, R.id.navigation_table_portrait_container, REGULAR_PORTRAIT)),
	TABLE_LANDSCAPE_SETTINGS(new DrawerActorPayload(GravityCompat.START, R.id.navigation_table_landscape_container, REGULAR_LANDSCAPE)),

	FILTERS(new DrawerActorPayload(GravityCompat.END, R.id.navigation_filters_container, ANY));

	private final DrawerActorPayload drawerActorPayload;

	DrawerActor(DrawerActorPayload drawerActorPayload) {
		this.drawerActorPayload = drawerActorPayload;
	}

	public int getGravity() {
		return drawerActorPayload.gravity;
	}

	public int getResId() {
		return drawerActorPayload.resId;
	}

	public ScreenOrientation getScreenOrientation() {
		return drawerActorPayload.screenOrientation;
	}

	public boolean isAnyScreenOrientation() {
		return drawerActorPayload.screenOrientation == ANY;
	}

	/**
	 * True only for ANY_PORTRAIT, so LOBBY_PORTRAIT_SETTINGS matches here but
	 * TABLE_PORTRAIT_SETTINGS, which uses REGULAR_PORTRAIT, does not.
	 */
	public boolean isAnyPortrait() {
		return drawerActorPayload.screenOrientation == ANY_PORTRAIT;
	}

	/**
	 * True only for REGULAR_LANDSCAPE, which both landscape settings actors use.
	 */
	public boolean isAnyLandscape() {
		return drawerActorPayload.screenOrientation == REGULAR_LANDSCAPE;
	}

	public static class DrawerActorPayload {

		/**
		 * The annotation limits gravity to START or END at lint time only. With SOURCE retention
		 * there is no runtime check.
		 */
		@IntDef({GravityCompat.START, GravityCompat.END})
		@Retention(RetentionPolicy.SOURCE)
		private @interface EdgeGravity {}

		public DrawerActorPayload(@EdgeGravity int gravity, @IdRes int resId, ScreenOrientation screenOrientation) {
			this.gravity = gravity;
			this.resId = resId;
			this.screenOrientation = screenOrientation;
		}

		/**
		 * A gravity of 0 matches neither edge, so DrawerManager.openDrawer with EMPTY would reach
		 * its "Not implemented" exception.
		 */
		public DrawerActorPayload() {
			this.gravity = 0;
			this.resId = 0;
			this.screenOrientation = ANY;
		}

		private final int gravity;
		private final int resId;
		private final ScreenOrientation screenOrientation;
	}

}
