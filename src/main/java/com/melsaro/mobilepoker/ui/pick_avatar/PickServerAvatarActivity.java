/*
 * Lets the member choose an avatar from the server's set. It starts with a no-op Null controller,
 * createControllers swaps in a portrait or landscape controller, and initControllers binds that
 * controller to the recycler view with the server HTTP address. When the game service connects,
 * the list is filled with as many AvatarImage entries as the settings' server avatar count.
 * Tapping an avatar makes the controller send the upload, and onAvatarUploaded then confirms with
 * a toast and closes the screen.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.model.AvatarImage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class PickServerAvatarActivity extends StockActivity implements ServerAvatarCallback {

    PickServerAvatarViewController pickServerAvatarViewController;

    public PickServerAvatarActivity() {
        // The Null controller ignores init and updateData, so calls made before createControllers
        // do nothing.
        this.pickServerAvatarViewController = new PickServerAvatarViewController.Null();
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void createControllers(ScreenOrientation currentOrientation) {
        super.createControllers(currentOrientation);
        if (currentOrientation.isAnyPortrait()) {
            pickServerAvatarViewController = new PortraitPickServerAvatarViewController();
        } else {
            pickServerAvatarViewController = new LandscapePickServerAvatarViewController();
        }
    }

    @Override
    public void initControllers(final ScreenOrientation currentOrientation, final PokerData pokerData) {
        super.initControllers(currentOrientation, pokerData);
        pickServerAvatarViewController.init(this, pokerData.getServerConfigData().getServerHttp());
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Runs on every service connection, so the list is rebuilt from the current settings each
        // time.
        getAvatarsToDisplay(pokerData.getSettings().getNumberOfServerAvatars());
    }

    private void getAvatarsToDisplay(int numberOfServerAvatars) {
        List<AvatarImage> list = AvatarImage.getData(numberOfServerAvatars);
        pickServerAvatarViewController.updateData(list);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_pick_server_avatar;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.pick_avatar);
    }

    @Override
    public void onAvatarUploaded(AvatarUploadData avatarUploadData) {
        Toast.makeText(this, getString(R.string.successfully_changed_avatar), Toast.LENGTH_SHORT).show();
        finish();
    }

}
