/*
 * Lets a user reset a forgotten password in two steps on one screen. The send-code button checks
 * the network and a non-empty email, swaps the email form and title for a loading view, and sends
 * a security-code request with the email and the skin name from the launch bundle.
 * onGetSecurityCodeResponse then either reveals the code and new-password fields or restores the
 * email form with an error. changePassword validates those fields and sends a reset request that
 * reuses the email field, and a successful reset opens the login screen and finishes this one.
 */
package com.melsaro.mobilepoker.ui.forgotPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.GetSecurityCodeRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ResetPasswordWithSecurityCodeRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.service.controlers.ForgotPasswordCallback;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class ForgotPasswordActivity
        extends StockActivity implements ForgotPasswordCallback {

    /**
     * Minimum accepted length of the new password: "abcd" (4 characters) is rejected and "abcde"
     * (5) is accepted when the confirmation matches.
     */
    private static final int MIN_PASS_LENGTH = 5;

    /**
     * Key shared by makeBundle, which writes the skin name, and initActivityViews, which reads it
     * back.
     */
    private static final String SKIN_NAME_BUNDLE = "skin_name_bundle";

    private PokerEditText emailEditText;
    private PokerEditText passwordEditText;
    private PokerEditText confirmPasswordEditText;

    private PokerTextView forgotPassTitle;
    private PokerEditText securityCodeEditText;
    private LinearLayout securityCodeLayout;
    private View loadingContainer;
    private View emailContainer;

    public static Bundle makeBundle(String skinName) {
        Bundle bundle = new Bundle();
        bundle.putString(SKIN_NAME_BUNDLE, skinName);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the flag is already set when the base class's
        // creation runs.
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        forgotPassTitle = findViewById(R.id.forgotPassTitle);
        securityCodeLayout = findViewById(R.id.securityCodeLayout);
        emailEditText = findViewById(R.id.forgotPassEmail);
        securityCodeEditText = findViewById(R.id.securityCodeEditText);
        passwordEditText = findViewById(R.id.newPassword);
        confirmPasswordEditText = findViewById(R.id.confirmNewPassword);

        PokerButton changePasswordButton = findViewById(R.id.confirmSecurityCodeButton);
        emailContainer = findViewById(R.id.forgotPasswordContainerEmail);
        loadingContainer = findViewById(R.id.forgotPasswordLoadingEmail);
        // Read once and captured by the click listener below, so every code request from this
        // screen carries the same skin name.
        String skinName = getIntentBundle().getString(SKIN_NAME_BUNDLE);

        changePasswordButton.setOnClickListener(v -> changePassword());

        PokerButton sendSecurityCodeButton = findViewById(R.id.forgotPassSearch);
        sendSecurityCodeButton.setOnClickListener(v -> {
            AndroidUtil.hideSoftKeyboard(this);
            // Network and email are checked before any view is hidden, so a rejected tap leaves
            // the email form in place.
            if (!AndroidUtil.isNetworkAvailable(this)) {
                showErrorDialog(R.string.no_internet_connection);
            } else if (TextUtils.isEmpty(emailEditText.getText().toString())) {
                showErrorDialog(R.string.enter_valid_email);
            } else {
                // The form and title stay hidden until onGetSecurityCodeResponse runs, and that
                // method hides the loading view on either outcome.
                AndroidUtil.hideView(emailContainer);
                AndroidUtil.hideView(forgotPassTitle);
                AndroidUtil.showView(loadingContainer);
                sendRetrofitMessage(GetSecurityCodeRequest.getInstance(emailEditText.getText().toString(),
                        skinName));
            }
        });
    }

    @Override
    public void onGetSecurityCodeResponse(ForgotPasswordResponse response) {
        AndroidUtil.hideView(loadingContainer);
        AndroidUtil.showView(forgotPassTitle);
        if (response != null && response.getCode() == 0) {
            // Reveals the code and new-password fields and focuses the code field; the email
            // container stays hidden.
            AndroidUtil.showView(securityCodeLayout);
            securityCodeEditText.requestFocus();
            forgotPassTitle.setText(R.string.check_email_and_verify_account);

        } else {
            // Restores the email form so the user can retry, showing the server's message when it
            // has one and a generic error otherwise.
            AndroidUtil.showView(emailContainer);
            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                showErrorDialog(response.getMessage());
            } else {
                showErrorDialog(R.string.something_went_wrong);
            }
        }
    }

    @Override
    public void onResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse response) {
        if (response.getCode() == 0) {
            startPokerActivity(PokerActivityCreator.create(this, LoginActivity.class));
            finish();
        } else {
            showErrorDialog(R.string.wrong_security_code);
        }
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.forgot_password_layout;
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    /**
     * Second step, run only when showNoNetworkDialogIfNeeded returns false. It needs a non-empty
     * code, a password of at least MIN_PASS_LENGTH characters and an identical confirmation. The
     * email comes from the first step's field, so that field must keep its value between the
     * steps.
     */
    private void changePassword() {
        AndroidUtil.hideSoftKeyboard(this);
        if (!showNoNetworkDialogIfNeeded()) {
            Editable securityCode = securityCodeEditText.getText();

            if (!TextUtils.isEmpty(securityCode)) {
                String securitCodeString = securityCode.toString();
                String password = passwordEditText.getText().toString();
                // Example: "secret" confirmed as "secret" passes both checks, while "secret"
                // confirmed as "Secret" fails the match; both kinds of failure show the same
                // requirements message.
                boolean passwordMeetsMinLengthRequirements = !TextUtils.isEmpty(password) &&
                        password.length() >= MIN_PASS_LENGTH;

                boolean passwordAndConfirmPasswordMatch = password.equals(confirmPasswordEditText.getText().toString());
                if (passwordMeetsMinLengthRequirements && passwordAndConfirmPasswordMatch) {
                    sendRetrofitMessage(ResetPasswordWithSecurityCodeRequest.getInstance(
                            emailEditText.getText().toString(),
                            securitCodeString,
                            password));
                } else {
                    showErrorDialog(R.string.password_not_match_requirements);
                }
            } else {
                showErrorDialog(R.string.error_enter_security_code);
            }
        }
    }

    private void showErrorDialog(int messageResId) {
        showErrorDialog(getString(messageResId));
    }

    /**
     * Builds a non-cancelable dialog with a single OK button, so the user has to dismiss it
     * explicitly; the int overload resolves its resource and comes here.
     */
    private void showErrorDialog(String message) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        builder.setTitle(getString(R.string.error))
                .setPositiveBtnString(android.R.string.ok)
                .setCancelable(false)
                .setMessage(message)
                .build().showDialog(getSupportFragmentManager(), "ForgotPasswordActivity");
    }
}
