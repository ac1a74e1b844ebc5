/*
 * Fills the skin selection area. It picks a landscape or portrait controller for the orientation,
 * binds that controller to the inflated view, and loads six item lists built from the
 * ThemeManager. The hooks must run in the order createControllers, createControllersView,
 * initControllers, because each one uses what the one before it set up.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class CustomizeSkinSelectionFragment extends StockFragment {

	public static final String TAG = "CustomizeSkinSelectionFragment";

	private CustomizeSkinSelectionController skinSelectionController;

	public static CustomizeSkinSelectionFragment newInstance() {
		return new CustomizeSkinSelectionFragment();
	}

	@Override
	public void createControllers(ScreenOrientation orientation) {
		// Only landscape orientations get the landscape controller; every other orientation gets
		// the portrait one.
		if (orientation.isAnyLandscape()) {
			skinSelectionController = new LandscapeCustomizeSkinSelectionController((ThemeManager) getContext().getResources(), getStockActivity());
		} else {
			skinSelectionController = new PortraitCustomizeSkinSelectionController((ThemeManager) getContext().getResources(), getStockActivity());
		}
	}

	@Override
	public void createControllersView(View initView) {
		super.createControllersView(initView);
		skinSelectionController.initView(initView);
	}

	@Override
	public void initControllers(ScreenOrientation orientation, PokerData data) {
		ThemeManager themeManager = (ThemeManager) getContext().getResources();
		// Each list comes from a static factory on CustomizeSkinSelectionItem that reads the theme
		// manager, and the controller passes it to the matching adapter.
		skinSelectionController.updateCardFrontList(CustomizeSkinSelectionItem.getCardFrontItems(themeManager));
		skinSelectionController.updateCardBackList(CustomizeSkinSelectionItem.getCardBackItems(themeManager));
		skinSelectionController.updateCardTableList(CustomizeSkinSelectionItem.getTableItems(themeManager));
		skinSelectionController.updateCardTableBackgroundList(CustomizeSkinSelectionItem.getTableBackgroundItems(themeManager));
		skinSelectionController.updatePlayerCardSizeList(CustomizeSkinSelectionItem.getPlayerCardSizeItems(themeManager));
		skinSelectionController.updateTableCardSizeList(CustomizeSkinSelectionItem.getTableCardSizeItems(themeManager));
	}

	@Override
	protected int getLayout(ScreenOrientation orientation) {
		return R.layout.fragment_customize_skin_selection;
	}

}
