/*
 * Screen listing themes that can be downloaded, installed and applied, with the list handed to a
 * ChangeSkinUIController. The controller starts as the no-op Null so calls before
 * createControllers do nothing; initControllers then passes it the themes and the current theme
 * id. Connection loss and onStop stop its installers, and a regained connection rebuilds the list.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.view.MenuItem;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class ChangeSkinActivity extends StockActivity {

    /**
     * Null variant held until createControllers runs, so an early error or onStop reaches a
     * controller that ignores it.
     */
    private ChangeSkinUIController changeSkinUIController = new ChangeSkinUIController.Null();

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        changeSkinUIController = new ChangeSkinUIController();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // The current theme id decides which row is shown as selected and which rows offer Apply.
        changeSkinUIController.init(this, pokerData.getThemes(), getResources().getThemeId(), screenOrientation);
    }

    @Override
    public void error(ErrorType errorType, ErrorData errorData) {
        super.error(errorType, errorData);
        // Losing the connection stops every installer; regaining it rebuilds rows and installers
        // through resume.
        if (errorType == ErrorType.CONNECTION_LOST_UI) {
            changeSkinUIController.onStop(this);
        } else if (errorType == ErrorType.CONNECTION_RETRIEVED_UI) {
            changeSkinUIController.resume(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Installers are stopped whenever the screen leaves view.
        changeSkinUIController.onStop(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up arrow acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_skin);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.change_skin_layout;
    }
}
