/*
 * Two-step controller setup: createControllers when views are built, initControllers once service
 * data arrives.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public interface StockInterface {

	void initControllers(ScreenOrientation orientation, PokerData data);

	void createControllers(ScreenOrientation orientation);
}
