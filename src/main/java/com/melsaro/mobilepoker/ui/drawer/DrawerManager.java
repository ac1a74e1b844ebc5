/*
 * Drives the activity's DrawerLayout, whose left and right NavigationViews each hold several
 * container children with only one visible at a time. init must run first: it finds the layout,
 * registers this class as its listener, stores the default actor for each side and shows their
 * containers. openDrawer shows only the actor's container on its side and records it in
 * currentlyOpened. onDrawerClosed switches that side back to its default container and clears the
 * record. restoreState reopens a drawer from a DrawerActor constant name, and destroy detaches
 * everything and returns the actor that was open.
 */
package com.melsaro.mobilepoker.ui.drawer;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class DrawerManager implements DrawerLayout.DrawerListener, DrawerCallback {

	private DrawerLayout drawer;
	/**
	 * Null means no drawer is open, and isDrawerOpen relies on this.
	 */
	private DrawerActor currentlyOpened;

	private DrawerActor defaultActorLeft;
	private DrawerActor defaultActorRight;

	private StockActivity activity;

	//region Drawer Listener implementation
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerClosed(View drawerView) {

		int gravity;
		// Maps the closed NavigationView to its edge; a drawer with any other id throws.
		if (drawerView.getId() == R.id.nav_view_left) {
			gravity = GravityCompat.START;
		} else if (drawerView.getId() == R.id.nav_view_right) {
			gravity = GravityCompat.END;
		} else {
			throw new IllegalArgumentException("Not implemented");
		}

		// Passing null makes hideAllItemsExcept fall back to this side's default actor, so the
		// next swipe-open shows the default content.
		hideAllItemsExcept(gravity, null);
		currentlyOpened = null;
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}
	//endregion

	public void init(StockActivity activity, DrawerActor actorLeft, DrawerActor actorRight) {
		this.drawer = activity.findViewById(R.id.drawer_layout);

		drawer.addDrawerListener(this);

		this.activity = activity;
		this.defaultActorLeft = actorLeft;
		this.defaultActorRight = actorRight;

		// hideAllItemsExcept reads the default actor's resId when no actor is given, so a side
		// that can be closed needs a non-null default.
		if (actorLeft != null) {
			AndroidUtil.showView(drawer.findViewById(actorLeft.getResId()));
		}

		if (actorRight != null) {
			AndroidUtil.showView(drawer.findViewById(actorRight.getResId()));
		}
	}

	public void restoreState(String restoredDrawerActor, ScreenOrientation screenOrientation) {
		if (!TextUtils.isEmpty(restoredDrawerActor)) {
			// valueOf throws IllegalArgumentException for a name that is not a DrawerActor
			// constant.
			DrawerActor actor = DrawerActor.valueOf(restoredDrawerActor);

			// Example: TABLE_PORTRAIT_SETTINGS restored in landscape is neither ANY nor a
			// landscape actor, so with gravity START the left default opens instead.
			if (actor.isAnyScreenOrientation() ||
					(screenOrientation.isAnyPortrait() && actor.isAnyPortrait()) ||
					(screenOrientation.isAnyLandscape() && actor.isAnyLandscape())) {
				currentlyOpened = actor;
			} else {
				// EMPTY's gravity 0 matches neither branch, so currentlyOpened is left unchanged.
				if (actor.getGravity() == GravityCompat.START) {
					currentlyOpened = defaultActorLeft;
				} else if (actor.getGravity() == GravityCompat.END) {
					currentlyOpened = defaultActorRight;
				}
			}
		}

		// A null or empty name still reopens whatever currentlyOpened already held.
		if(currentlyOpened != null) {
			openDrawer(currentlyOpened);
		}
	}

	//region DrawerCallback
	@Override
	public void openDrawer(DrawerActor drawerActor) {
		// The other containers are hidden before the drawer opens, so only the actor's content is
		// visible as it slides in.
		hideAllItemsExcept(drawerActor.getGravity(), drawerActor);

		drawer.openDrawer(drawerActor.getGravity());
		currentlyOpened = drawerActor;
	}

	@Override
	public void closeDrawer() {
		// currentlyOpened is not cleared here; onDrawerClosed clears it once the drawer reports
		// that it has closed.
		if(currentlyOpened != null) {
			drawer.closeDrawer(currentlyOpened.getGravity());
		}
	}
	//endregion

	private void hideAllItemsExcept(int gravity, @Nullable DrawerActor exception) {
		NavigationView navigationView;
		DrawerActor defaultActor;

		if (gravity == GravityCompat.START) {
			navigationView = drawer.findViewById(R.id.nav_view_left);
			defaultActor = defaultActorLeft;
		} else if (gravity == GravityCompat.END) {
			navigationView = drawer.findViewById(R.id.nav_view_right);
			defaultActor = defaultActorRight;
		} else {
			throw new IllegalArgumentException("Not implemented");
		}

		if (exception == null) {
			exception = defaultActor;
		}

		// Every child whose id differs from the chosen actor's resId is set to GONE, so it takes
		// no space.
		for (int i = 0; i < navigationView.getChildCount(); i++) {
			View item = navigationView.getChildAt(i);

			if (item.getId() == exception.getResId()) {
				item.setVisibility(View.VISIBLE);
			} else {
				item.setVisibility(View.GONE);
			}
		}

		// Runs on every open and close, because both paths go through this method.
		AndroidUtil.hideSoftKeyboard(activity);
	}

	public boolean isDrawerOpen() {
		return currentlyOpened != null;
	}

	@Nullable
	public DrawerActor destroy() {
		// The open actor is kept before the field is cleared so it can be returned.
		DrawerActor temp = currentlyOpened;
		currentlyOpened = null;

		if (drawer != null) {
			drawer.removeDrawerListener(this);
		}

		activity = null;
		drawer = null;

		return temp;
	}

	/**
	 * Variant whose overrides do nothing, report that no drawer is open and return null from
	 * destroy.
	 */
	public static class Null extends DrawerManager {
		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {
		}
		@Override
		public void onDrawerOpened(View drawerView) {
		}
		@Override
		public void onDrawerClosed(View drawerView) {
		}
		@Override
		public void onDrawerStateChanged(int newState) {
		}
		@Override
		public void init(StockActivity activity, DrawerActor actorLeft, DrawerActor actorRight) {
		}
		@Override
		public void restoreState(String restoredDrawerActor, ScreenOrientation screenType) {
		}
		@Override
		public void openDrawer(DrawerActor drawerActor) {
		}
		@Override
		public void closeDrawer() {
		}
		@Override
		public boolean isDrawerOpen() {
			return false;
		}
		@Override
		public DrawerActor destroy() {
			return null;
		}
	}

}
