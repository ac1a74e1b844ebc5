/*
 * Runs the straddle icon and its info popup. The popup holds a switch that turns straddle on or
 * off for the table. init finds the icon and builds the popup once. updateIconState picks the on
 * or off background and wires the click that opens the popup. In the popup, each switch change
 * sends a SetStraddleRequest with the table id and the new state.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetStraddleRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;

public class StraddleViewController {

    /**
     * Overrides nothing, so it behaves exactly like the base controller.
     */
    public static class Null extends StraddleViewController{

    }

    private ImageView straddleIcon;
    protected PopupWindow popupWindow;

    public void init(StockActivity stockActivity) {
        straddleIcon = stockActivity.findViewById(R.id.straddleIcon);

        // The layout is inflated with no parent, and the window sizes itself to its content.
        View popupView = LayoutInflater.from(stockActivity).inflate(R.layout.straddle_info_pop_up_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup closes when the user touches outside it. Because it is not focusable, the rest
        // of the screen still gets input.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
    }

    public void updateIconVisibility(boolean isVisible) {
        straddleIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void updateIconState(StockActivity stockActivity, TableData tableData) {
        boolean isShowing = tableData.isStraddleOnForTable();
        Context straddleIconContext = straddleIcon.getContext();
        if (isShowing) {
            straddleIcon.setBackground(ResourcesCompat.getDrawable(straddleIconContext.getResources(),
                    R.drawable.straddle_background_on, straddleIconContext.getTheme()));
        } else {
            straddleIcon.setBackground(ResourcesCompat.getDrawable(straddleIconContext.getResources(),
                    R.drawable.straddle_background_off, straddleIconContext.getTheme()));
        }

        // The listener captures this tableData, so the popup reflects the state from the latest
        // call.
        straddleIcon.setOnClickListener(v -> openStraddlePopup(stockActivity, tableData));
    }

    private void openStraddlePopup(StockActivity stockActivity, TableData tableData) {
        if (popupWindow.getContentView() == null) {
            return;
        }

        PokerSwitch straddleSwitch = popupWindow.getContentView().findViewById(R.id.straddleSwitch);
        // The switch is set to the table's current flag every time the popup opens, before the
        // listener is attached.
        straddleSwitch.setChecked(tableData.isStraddleOnForTable());
        straddleSwitch.setOnChangeListener((pokerSwitch, isChecked) ->
                stockActivity.sendMessage(SetStraddleRequest.create(tableData.getTableInformation().getId(), isChecked)));

        // Shown as a drop-down below the straddle icon.
        popupWindow.showAsDropDown(straddleIcon);
    }
}
