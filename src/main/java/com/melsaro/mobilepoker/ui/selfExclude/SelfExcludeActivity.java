/*
 * Screen where the user confirms self-exclusion. The base activity's controller lifecycle builds
 * and then initializes a view controller that owns the form. A confirmed exclusion ends in a local
 * logout request. The base class calls createControllers and then initControllers, and the
 * controller swap depends on that order.
 */
package com.melsaro.mobilepoker.ui.selfExclude;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class SelfExcludeActivity extends StockActivity implements SelfExclusionCallback  {

    /**
     * Until createControllers runs, this is a Null controller whose init does nothing, so calling
     * init early cannot touch views that are not bound yet.
     */
    SelfExcludeViewController selfExcludeViewController = new SelfExcludeViewController.Null();

    @Override
    public void createControllers(ScreenOrientation orientation) {
        super.createControllers(orientation);
        // The real controller is created here, but its views and listeners are only wired in
        // initControllers.
        selfExcludeViewController = new SelfExcludeViewController();
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        super.initControllers(orientation, pokerData);
        // The activity passes itself so the controller can find views and send the server request
        // through it.
        selfExcludeViewController.init(this);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_self_exclude;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.self_exclude);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    /**
     * Shows a short confirmation toast and then sends a local logout request.
     */
    @Override
    public void onSelfExclude() {
        Toast.makeText(this, "You have been successfully self excluded.", Toast.LENGTH_SHORT).show();
        sendLocalMessage(LocalLogoutRequest.create());
    }
}
