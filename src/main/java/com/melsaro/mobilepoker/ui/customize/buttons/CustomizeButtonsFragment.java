/*
 * Shows the editor for one group of customized bet buttons, backed by a
 * CustomizeButtonsController. newInstance stores the ButtonType's int in the arguments, and
 * createControllers turns that int back into a ButtonType to build the controller. Until the
 * controller exists, updateLimit, save and reset do not reach it. A limit mode set earlier is kept
 * in a field and passed to the controller's constructor.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class CustomizeButtonsFragment extends StockFragment {

    private static final String KEY_TYPE = "type";

    private CustomizeButtonsController customizeButtonsController;
    /**
     * Lets a mode set by updateLimit before createControllers still reach the new controller; it
     * starts as limit.
     */
    private boolean isNoLimit = false;

    public static CustomizeButtonsFragment newInstance(ButtonType buttonType) {
        CustomizeButtonsFragment fragment = new CustomizeButtonsFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, buttonType.getType());
        fragment.setArguments(args);

        return fragment;
    }

    public void updateLimit(boolean isNoLimit) {
        this.isNoLimit = isNoLimit;
        if (customizeButtonsController != null) {
            customizeButtonsController.updateLimit(isNoLimit);
        }
    }

    public void save() {
        if (customizeButtonsController != null) {
            customizeButtonsController.save();
        }
    }

    public void reset() {
        if (customizeButtonsController != null) {
            // Only the on-screen data is replaced with defaults. Nothing is written to preferences
            // unless save is called afterwards.
            customizeButtonsController.refreshAdapterData(CustomizedSettingsData.createDefault());
        }
    }

    @Override
    public void createControllers(ScreenOrientation orientation) {
        super.createControllers(orientation);

        ButtonType buttonType = ButtonType.getByValue(getArguments().getInt(KEY_TYPE));
        customizeButtonsController = new CustomizeButtonsController(getStockActivity(), buttonType, isNoLimit);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData data) {
        // There is no null check here, so createControllers must run first or this throws
        // NullPointerException.
        customizeButtonsController.init(getView(), data.getCustomizedSettingsData());
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_customize_buttons;
    }

}
