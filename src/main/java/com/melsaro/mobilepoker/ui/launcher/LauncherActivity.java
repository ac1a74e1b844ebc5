/*
 * Runs the startup screen: it obtains notification permission on Android 13 and later, starts the
 * game service, waits for server configuration, fetches skin settings and themes, then opens the
 * login screen. Control reaches startLogin either from onGameServiceConnected when the service
 * data is already ready, or from onAppReadyToLaunch after the settings requests. The appStarted
 * and notificationPermissionGranted flags gate that step. The lifecycle and error callbacks share
 * networkDialog, so any of them can close the no-network warning, and the wait timer shows a
 * server error only while that warning is not on screen.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.gamesettings.GameSettingsRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.ThemesApiRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.FileManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.AppReadyToLaunchCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.WaitForServerController;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.io.File;
import java.util.List;

public class LauncherActivity extends StockActivity implements ErrorCallback, AppReadyToLaunchCallback {

    /**
     * Intent extra name that is also used as the bundle key when the flag is copied from the
     * incoming intent into LoginActivity's arguments.
     */
    public static final String SHOW_SUCCESS_REGISTRATION = "SHOW_SUCCESS_REGISTRATION";

    /**
     * Started only when the views are built with permission granted, and stopped in onStop and
     * when login starts, so its error cannot fire after the app moves on.
     */
    private final WaitForServerController waitForServerController = new WaitForServerController();

    /**
     * Guards startLogin so LoginActivity is opened once per activity instance; it is also set when
     * a login finishes here.
     */
    private boolean appStarted = false;
    private boolean notificationPermissionGranted = false;
    /**
     * Holds the last no-network dialog so other callbacks can dismiss it; null until the first one
     * is made.
     */
    private AlertDialog networkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The login check is disabled and the permission handler is built before super.onCreate,
        // so the permission result launcher is registered before the activity starts, as the
        // activity result API requires.
        disableLoginCheck();
        appStarted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // After a late grant the game service is restarted, because initActivityViews skipped
            // starting it while the flag was false.
            final NotificationPermissionHandler notificationPermissionHandler = new NotificationPermissionHandler(this, () -> {
                notificationPermissionGranted = true;
                restartGameService();
            });
            if (notificationPermissionHandler.isGranted()) {
                notificationPermissionGranted = true;
            } else {
                notificationPermissionHandler.handlePermission();
            }
        } else {
            // Below Android 13 there is no runtime notification permission to ask for.
            notificationPermissionGranted = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!AndroidUtil.isNetworkAvailable(this)) {
            // createNoNetworkDialog stores the dialog in networkDialog, which lets the service and
            // error callbacks dismiss it once the network returns.
            createNoNetworkDialog(this).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        waitForServerController.stop();
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    @Override
    protected void initActivityViews(ScreenOrientation currentMode, Bundle savedInstanceState) {
        super.initActivityViews(currentMode, savedInstanceState);
        final Drawable draw = getResources().getDrawable(R.drawable.sign_up_bg);
        findViewById(android.R.id.content).setBackground(draw);

        // The flag is written by setShowLauncherLogo when settings arrive, so a new value shows
        // the next time the views are built; it defaults to hidden.
        final int visibility = getShowLauncherLogo() ? View.VISIBLE : View.GONE;
        findViewById(R.id.launcher_logo).setVisibility(visibility);

        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Without permission neither the service nor the wait timer is started here; the
        // permission callback restarts the service instead.
        if (notificationPermissionGranted) {
            GameService.start(this);

            waitForServerController.start(() -> {
                // Avoids stacking a server error on top of a visible no-network dialog.
                if (networkDialog == null || !networkDialog.isShowing()) {
                    waitForServerController.showError(this);
                }
            });
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        if (AndroidUtil.isNetworkAvailable(this) && networkDialog != null) {
            networkDialog.dismiss();
        }
        // If the service already has settings and themes, login starts at once; otherwise a known
        // HTTP server address lets the settings be requested now, and an empty one leaves the
        // request to onServerDataFetched.
        if (data.isAppReadyToLaunch()) {
            startLogin(data.getSettings(), data.getThemes());
        } else if (!TextUtils.isEmpty(data.getServerConfigData().getServerHttp())) {
            requestSettings(data.getServerConfigData().getSkinName());
        }
    }

    @Override
    public void onServerDataFetched(ServerConfigData serverData) {
        requestSettings(serverData.getSkinName());
    }

    @Override
    public void onAppReadyToLaunch(SettingsData settings, List<PokerTheme> pokerThemes) {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        startLogin(settings, pokerThemes);
    }

    private void requestSettings(String skinName) {
        // Two requests for the same skin: the game settings, sent with the app version, and the
        // theme list.
        sendRetrofitMessage(GameSettingsRequest.getInstance(skinName, BuildConfig.APP_VERSION));
        sendRetrofitMessage(ThemesApiRequest.getInstance(skinName));
    }

    private void startLogin(SettingsData settings, List<PokerTheme> pokerThemes) {
        // The logo flag is saved on every call, even when the guard below skips starting login.
        setShowLauncherLogo(settings.showLauncherLogo());
        if (!appStarted && notificationPermissionGranted) {
            // A default language from the settings is stored only when none is saved yet, so an
            // existing choice is kept.
            if (LanguageController.Preferences.getLanguageCode(this, null) == null) {
                LanguageController.Preferences.saveLanguageCode(this, settings.getDefaultLanguage());
            }
            appStarted = true;
            waitForServerController.stop();

            getResources().initCache(settings.getButtonColors());
            final String previousTheme = getResources().getThemeId();
            FileManager fileManager;
            // A disabled current theme, or a current theme that fails its checksum, resets the
            // resources to the default theme; any theme that fails its checksum also has its
            // folder, built from the base path, the themes folder name and the theme name,
            // deleted.
            for (PokerTheme theme : pokerThemes) {
                if (theme.getName().equals(previousTheme) && !theme.isEnabled()) {
                    getResources().resetToDefaultTheme();
                }
                if (!getResources().checkChecksum(theme.getName())) {
                    if (theme.getName().equals(previousTheme)) {
                        getResources().resetToDefaultTheme();
                    }
                    fileManager = new FileManager();
                    final String dirPath = fileManager.getBasePath(this) + PokerDownloadManger.FolderType.THEMES.getFolderName() + File.separator + theme.getName();
                    fileManager.deleteFolder(dirPath);
                }
            }

            final Bundle args = new Bundle();
            // Defaults to false when the launching intent has no such extra.
            args.putBoolean(SHOW_SUCCESS_REGISTRATION, getIntent().getBooleanExtra(SHOW_SUCCESS_REGISTRATION, false));
            startPokerActivity(PokerActivityCreator.create(this, LoginActivity.class, args));
        }
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    public void initControllers(ScreenOrientation currentMode, PokerData data) {
    }

    @Override
    protected void onLoggedIn() {
        // Setting the flag keeps a later startLogin from also opening LoginActivity once the lobby
        // has been started.
        appStarted = true;
        startPokerActivity(PokerActivityCreator.create(this, LobbyActivity.class));
    }

    @Override
    protected int getLayout(ScreenOrientation screenMode) {
        return R.layout.launcher_activity;
    }

    private AlertDialog createNoNetworkDialog(Context mContext) {
        networkDialog = new AlertDialog.Builder(mContext)
                .setMessage(mContext.getResources().getString(R.string.no_network_dialog_message))
                .setTitle(mContext.getResources().getString(R.string.no_network_title))
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> {
                    // Pressing OK closes the dialog and sends a local kill-app request; since the
                    // dialog cannot be cancelled, this button is its only way out.
                    dialog.dismiss();
                    sendLocalMessage(LocalKillAppRequest.create());
                })
                .setCancelable(false)
                .create();
        return networkDialog;
    }

    @Override
    public void error(ErrorType type, ErrorData data) {
        super.error(type, data);
        // A NETWORK_AVAILABLE error closes the no-network warning if one was made.
        if (type == ErrorType.NETWORK_AVAILABLE && networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    private void setShowLauncherLogo(final Boolean isVisible) {
        // Both logo accessors use the private launcher_prefs file and the launcher_logo key.
        final SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean(LAUNCHER_LOGO, isVisible)
                .apply();
    }

    private Boolean getShowLauncherLogo() {
        final SharedPreferences preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(LAUNCHER_LOGO, false);
    }

    private static final String PREFS_NAME = "launcher_prefs";
    private static final String LAUNCHER_LOGO = "launcher_logo";
}
