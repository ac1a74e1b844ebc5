/*
 * Lets the player type and confirm a new password and sends it to the server, in either a normal
 * mode or a forced mode. The static factories build the Bundle that carries the forced flag, a
 * password regex and its description. The private getters read those values back through
 * getIntentBundle whenever they are needed. initActivityViews shows the requirement texts and the
 * forced title, then wires the confirm button to check the network, validate the input and send an
 * AccountChangePasswordRequest. In forced mode, pressing back sends a kill-app request, and a
 * CHANGE_PASSWORD_SUCCESS reply clears the stored password and logs the user out.
 */
package com.melsaro.mobilepoker.ui.changePassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountChangePasswordRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.login.LoginSharedPreferences;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.regex.Pattern;

public class ChangePasswordActivity extends StockActivity {

    private static final String TAG = ChangePasswordActivity.class.getSimpleName();
    /**
     * Applies only in normal mode: "abcd" (4 characters) is rejected and "abcde" (5) passes,
     * provided the confirmation matches.
     */
    private static final int MIN_PASS_LENGTH = 5;
    /**
     * The keys are prefixed with the class's simple name, so they stay distinct from other extras
     * in the same Bundle.
     */
    private static final String FORCE_RESET_PASSWORD = TAG + ".FORCE_RESET_PASSWORD";
    private static final String FORCE_RESET_PASSWORD_REGEX = TAG + ".FORCE_RESET_PASSWORD_REGEX";
    private static final String FORCE_RESET_PASSWORD_DESC = TAG + ".FORCE_RESET_PASSWORD_DESC";

    private PokerEditText passwordEditText;
    private PokerEditText confirmPasswordEditText;
    private final LoginSharedPreferences loginSharedPreferences = new LoginSharedPreferences();

    public static Bundle createForceChangePasswordBundle(String regExr, String regExDescription) {
        return makeResetPasswordBundle(true, regExr, regExDescription);
    }

    public static Bundle createChangePasswordBundle(String regExr, String regExDescription) {
        return makeResetPasswordBundle(false, regExr, regExDescription);
    }

    /**
     * The regex and description are stored as given, including null; the getters below turn a
     * missing or null value into an empty string.
     */
    private static Bundle makeResetPasswordBundle(boolean forcePasswordReset, String regExr, String regExDescription) {
        Bundle bundle = new Bundle();

        bundle.putBoolean(FORCE_RESET_PASSWORD, forcePasswordReset);
        bundle.putString(FORCE_RESET_PASSWORD_REGEX, regExr);
        bundle.putString(FORCE_RESET_PASSWORD_DESC, regExDescription);

        return bundle;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.change_password_layout;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        passwordEditText = findViewById(R.id.changeNewPassword);
        confirmPasswordEditText = findViewById(R.id.changeConfirmPassword);

        PokerTextView passwordRequirementTitle = findViewById(R.id.password_requirements_title);
        PokerTextView changePasswordTitle = findViewById(R.id.change_password_title);
        PokerTextView passwordRequirementDescription = findViewById(R.id.password_requirements_description);

        // These three values are read once and captured by the click listener, so validation
        // always uses the values present when the views were set up.
        boolean forceResetPassword = isForceResetPassword();
        String regExr = getPasswordRegex();
        String regExDescription = getPasswordErrorDescription();

        // The requirement title and description are shown only when both the regex and the
        // description are non-empty; otherwise they keep their layout visibility.
        if(!TextUtils.isEmpty(regExr) && !TextUtils.isEmpty(regExDescription)){
            AndroidUtil.showView(passwordRequirementTitle);
            AndroidUtil.showView(passwordRequirementDescription);
            passwordRequirementDescription.setText(regExDescription);
        }

        if(forceResetPassword){
            AndroidUtil.showView(changePasswordTitle);
        }

        findViewById(R.id.changeConfirm).setOnClickListener(view -> {
            AndroidUtil.hideSoftKeyboard(ChangePasswordActivity.this);
            // The network is checked before validation, so with no connection only the no-internet
            // toast appears, even for invalid input.
            if (!AndroidUtil.isNetworkAvailable(ChangePasswordActivity.this)) {
                Toast.makeText(ChangePasswordActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            } else {
                // Both inputs are trimmed, so leading and trailing spaces never become part of the
                // password sent.
                String password = passwordEditText.getText().toString().trim();
                String passwordConfirm = confirmPasswordEditText.getText().toString().trim();

                if (validatePassword(password, passwordConfirm, regExr, forceResetPassword)) {
                    changePassword(password);
                } else {
                    // One generic toast covers every failure: empty input, a mismatch, a rule
                    // violation or a too-short password.
                    Toast.makeText(this, R.string.password_not_match_requirements, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In forced mode, back never returns to the previous screen; it asks for the app to be
        // closed instead.
        if(isForceResetPassword()){
            sendLocalMessage(LocalKillAppRequest.create());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected ThemeType getThemeType() {
        if(isForceResetPassword()){
            return ThemeType.THEME_NO_ACTION_BAR;
        }

        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void error(ErrorType type, ErrorData data) {
        super.error(type, data);
        if(type == ErrorType.CHANGE_PASSWORD_SUCCESS && isForceResetPassword()){
            loginSharedPreferences.setPassword(ChangePasswordActivity.this, "");
            sendLocalMessage(LocalLogoutRequest.create());
        }
    }

    /**
     * regexPasswords is the forced flag. Forced mode needs a matching confirmation plus a
     * full-string regex match (matches(), not find()) and has no length floor; with regex
     * "[0-9]+", "123" passes and "a123" fails. Normal mode needs MIN_PASS_LENGTH characters and a
     * match.
     */
    private boolean validatePassword(String password, String passwordConfirm, String regExr, boolean regexPasswords) {
        if(TextUtils.isEmpty(password))
            return false;

        if(regexPasswords){
            return password.equals(passwordConfirm) && Pattern.compile(regExr).matcher(password).matches();
        } else {
            return (password.length() >= MIN_PASS_LENGTH) && password.equals(passwordConfirm);
        }
    }

    private void changePassword(String password) {
        sendMessage(AccountChangePasswordRequest.create(password));
    }

    /**
     * With no intent bundle this falls back to normal mode, and the two getters below return empty
     * strings.
     */
    private boolean isForceResetPassword(){
        Bundle bundle = getIntentBundle();

        if(bundle != null){
            return bundle.getBoolean(FORCE_RESET_PASSWORD, false);
        }

        return false;
    }

    private String getPasswordRegex(){
        Bundle bundle = getIntentBundle();

        if(bundle != null){
            return bundle.getString(FORCE_RESET_PASSWORD_REGEX, "");
        }

        return "";
    }

    private String getPasswordErrorDescription(){
        Bundle bundle = getIntentBundle();

        if(bundle != null){
            return bundle.getString(FORCE_RESET_PASSWORD_DESC, "");
        }

        return "";
    }
}
