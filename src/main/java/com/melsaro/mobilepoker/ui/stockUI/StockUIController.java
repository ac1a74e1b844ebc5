/*
 * Generic base for view controllers: initView binds a view, and updateData pushes data of type T
 * into it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.view.View;

public abstract class StockUIController<T> {
	protected StockActivity stockActivity;

	public StockUIController(final StockActivity stockActivity) {
		this.stockActivity = stockActivity;
	}

	public abstract void initView(final View view);

	public abstract void updateData(final T data);
}
