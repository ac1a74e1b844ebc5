/*
 * Runs the login screen from service connection to the lobby. The screen starts in the loading
 * state. Once the service connects with settings, it shows sign up and forgot password as the
 * settings allow and asks the local handler whether the user is logged in. The answer either shows
 * the form, possibly with the biometric prompt, or keeps loading. A form or biometric login keeps
 * the credentials as pending and sends a game token request over Retrofit. onLoggedIn stores the
 * credentials, while onLoginFailed or a dropped connection brings the form back.
 */
package com.melsaro.mobilepoker.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.biometric.PokerBiometricCallback;
import com.melsaro.mobilepoker.biometric.PokerBiometricManager;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCheckIfUserIsLoggedInRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInCallback;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedCallback;
import com.melsaro.mobilepoker.ui.service.data.LoginStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Login screen: asks the server for a game token with the typed or stored credentials, offers a
 * biometric login with the stored ones, and leads to sign up and forgot password. The lobby opens
 * through onLoggedIn once the app is ready to use.
 */
public class LoginActivity extends StockActivity implements LoginFailedCallback, CheckIfUserIsLoggedInCallback,
        PokerBiometricCallback {

    /**
     * Holds the user name and password of the last successful login, which prefill the form and
     * feed the biometric login.
     */
    private final LoginSharedPreferences loginSharedPreferences = new LoginSharedPreferences();
    /**
     * Initialised in initActivityViews with this activity as its callback, cancelled in onStop and
     * released in onDestroy.
     */
    private final PokerBiometricManager pokerBiometricManager = new PokerBiometricManager();

    private PokerEditText userNameEditText;
    private PokerEditText passwordEditText;
    private PokerButton loginButton;
    private PokerButton signUpButton;
    private PokerButton forgotPasswordButton;
    private View loginFormContainer;
    private View loadingContainer;

    /**
     * Set only when the service connects with settings; the login request and the forgot password
     * screen read the skin name from it.
     */
    private PokerData pokerData;
    /**
     * Credentials of the login in flight; stored only once the login succeeds.
     */
    private String pendingUserName;
    private String pendingPassword;
    /**
     * The biometric prompt is offered once per screen, not on every service connection.
     */
    private boolean isBiometricDialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is shown while logged out, so the base must not send it back to the launcher.
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open biometric prompt when the screen leaves view. isBiometricDialogShown
        // stays true, so the prompt is not offered again on this screen.
        pokerBiometricManager.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pokerBiometricManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The launcher below has already done its work, so leaving login closes the app.
        sendLocalMessage(LocalKillAppRequest.create());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.login_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        findViewById(android.R.id.content).setBackground(getResources().getDrawable(R.drawable.sign_up_bg));

        userNameEditText = findViewById(R.id.loginUserName);
        passwordEditText = findViewById(R.id.loginPassword);
        loginButton = findViewById(R.id.loginButton);
        signUpButton = findViewById(R.id.loginSignUpButton);
        forgotPasswordButton = findViewById(R.id.loginForgotPasswordButton);
        loginFormContainer = findViewById(R.id.loginFormContainer);
        loadingContainer = findViewById(R.id.loginLoadingContainer);

        // Prefills only the user name of the last successful login; the password field is never
        // filled from storage.
        userNameEditText.setText(loginSharedPreferences.getUserName(this));
        pokerBiometricManager.init(this, this);

        loginButton.setOnClickListener(v -> onLoginClicked());
        signUpButton.setOnClickListener(v ->
                startPokerActivity(PokerActivityCreator.create(this, SignUpWebActivity.class)));
        forgotPasswordButton.setOnClickListener(v ->
                startPokerActivity(PokerActivityCreator.create(this, ForgotPasswordActivity.class,
                        ForgotPasswordActivity.makeBundle(pokerData.getServerConfigData().getSkinName()))));

        // Nothing can be sent before the service is connected and the login state is known.
        showLoading();

        final Bundle arguments = getIntentBundle();
        // Only on a fresh start, so a screen restored after rotation does not show the
        // registration dialog again.
        if (savedInstanceState == null && arguments != null
                && arguments.getBoolean(LauncherActivity.SHOW_SUCCESS_REGISTRATION, false)) {
            AlertDialogFactory.showDialog(this, AlertDialogFactory.REGISTRATION_SUCCESS_TAG, getSupportFragmentManager());
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The base has already opened the lobby for a user who is logged in.
        if (isFinishing()) {
            return;
        }
        final SettingsData settings = pokerData.getSettings();
        // Settings are fetched by the launcher; without them (a restarted service) it has to run
        // again.
        if (settings == null) {
            startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
            finish();
            return;
        }
        this.pokerData = pokerData;

        // Sign up is shown only when settings enable it and give a web sign-up url, because the
        // button opens the web sign-up screen.
        final boolean showSignUp = settings.shouldShowSignUp() && !TextUtils.isEmpty(settings.getWebSignUpUrl());
        signUpButton.setVisibility(showSignUp ? View.VISIBLE : View.GONE);
        forgotPasswordButton.setVisibility(settings.shouldShowForgotPassword() ? View.VISIBLE : View.GONE);

        // The answer comes back through onCheckIfUserIsLoggedInResponse, which chooses between the
        // form, the biometric prompt and the loading state.
        sendLocalMessage(LocalCheckIfUserIsLoggedInRequest.create());
    }

    /**
     * Stores the credentials that led to this login, then opens the lobby.
     */
    @Override
    protected void onLoggedIn() {
        // Pending values exist only for a login started on this screen; a session that was already
        // logged in stores nothing.
        if (pendingUserName != null) {
            loginSharedPreferences.setUserName(this, pendingUserName);
            loginSharedPreferences.setPassword(this, pendingPassword);
        }
        // The base opens the lobby; finish then takes the login screen off the back stack.
        super.onLoggedIn();
        finish();
    }

    private void onLoginClicked() {
        AndroidUtil.hideSoftKeyboard(this);
        // The user name is trimmed, while the password is taken exactly as typed.
        final String userName = userNameEditText.getText().toString().trim();
        final String password = passwordEditText.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            userNameEditText.setError(getString(R.string.please_enter_username));
        } else if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.please_enter_password));
        } else if (!showNoNetworkDialogIfNeeded()) {
            login(userName, password);
        }
    }

    private void login(String userName, String password) {
        // Kept until onLoggedIn stores them or onLoginFailed clears them.
        pendingUserName = userName;
        pendingPassword = password;
        showLoading();
        sendRetrofitMessage(GameTokenApiRequest.getInstance(userName, password, BuildConfig.APP_NAME, Build.MODEL,
                AndroidUtil.getDeviceGuid(this), AndroidUtil.PLATFORM_ANDROID,
                pokerData.getServerConfigData().getSkinName()));
    }

    private void showLoading() {
        AndroidUtil.hideView(loginFormContainer);
        AndroidUtil.showView(loadingContainer);
        // The button is disabled as well, so a second login cannot start while a request is in
        // flight.
        loginButton.setEnabled(false);
    }

    private void showLoginForm() {
        AndroidUtil.hideView(loadingContainer);
        AndroidUtil.showView(loginFormContainer);
        loginButton.setEnabled(true);
    }

    /**
     * The biometric prompt logs in with the credentials of the last successful login, so it is
     * offered only when both are stored.
     */
    private boolean canLoginWithBiometrics(boolean isBiometricAuthSet) {
        // isBiometricDialogShown limits the prompt to one showing per activity instance; the
        // manager's own support check runs last.
        return isBiometricAuthSet && !isBiometricDialogShown
                && !TextUtils.isEmpty(loginSharedPreferences.getUserName(this))
                && !TextUtils.isEmpty(loginSharedPreferences.getPassword(this))
                && pokerBiometricManager.isSupported(this);
    }

    //region Callbacks
    @Override
    public void onCheckIfUserIsLoggedInResponse(LoginStatus loginStatus, boolean isBiometricAuthSet, boolean shouldAppUpdate,
                                                boolean isForceUpdate, String appUpdateUrl) {
        if (shouldAppUpdate) {
            // The update prompt comes first, and the login state is still handled below it.
            onReinstall(appUpdateUrl, isForceUpdate);
        }
        switch (loginStatus) {
            case LOGIN_STATUS_LOGGED_OUT:
                showLoginForm();
                // A forced update has to be installed before anyone logs in.
                if (!(shouldAppUpdate && isForceUpdate) && canLoginWithBiometrics(isBiometricAuthSet)) {
                    isBiometricDialogShown = true;
                    pokerBiometricManager.showBiometricDialog(this);
                }
                break;
            case LOGIN_STATUS_IN_PROGRESS:
                // A login started earlier is still running; onAppReady or onLoginFailed ends it.
                showLoading();
                break;
            case LOGIN_STATUS_LOGGED_IN:
                // Already handled by the base, which opened the lobby on connection.
                break;
        }
    }

    /**
     * The message itself is shown by the base error handling; here the form comes back.
     */
    @Override
    public void onLoginFailed(int errorCode, String errorText) {
        // Clearing the pending credentials keeps a later onLoggedIn from storing ones that failed.
        pendingUserName = null;
        pendingPassword = null;
        // A stored password the server rejects would fail every biometric login.
        if (ErrorType.getByValue(errorCode) == ErrorType.LOGIN_WRONG_PASSWORD) {
            // Only the password is cleared; the user name stays for prefilling.
            loginSharedPreferences.setPassword(this, "");
        }
        showLoginForm();
    }

    @Override
    public void error(ErrorType type, ErrorData data) {
        super.error(type, data);
        // The server was not reached in time and the login was dropped.
        if (type == ErrorType.DISCONNECTED_BY_SERVER_UI) {
            showLoginForm();
        }
    }

    @Override
    public void biometricsSuccessful() {
        // The stored pair is sent as is, and the user name is shown in the field so it is still
        // there if the login fails.
        final String userName = loginSharedPreferences.getUserName(this);
        userNameEditText.setText(userName);
        if (!showNoNetworkDialogIfNeeded()) {
            login(userName, loginSharedPreferences.getPassword(this));
        }
    }

    @Override
    public void biometricsError(String errorMessage) {
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void biometricsCanceledByUser() {
        /* NO-OP: the user logs in with the form. */
    }
    //endregion
}
