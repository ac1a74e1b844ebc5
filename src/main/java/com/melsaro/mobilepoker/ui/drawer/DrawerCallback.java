/*
 * Lets a screen open a drawer for a given actor or close it.
 */
package com.melsaro.mobilepoker.ui.drawer;

public interface DrawerCallback {
	void openDrawer(DrawerActor drawerActor);
	void closeDrawer();
}
