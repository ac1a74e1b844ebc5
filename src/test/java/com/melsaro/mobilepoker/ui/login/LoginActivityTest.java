/*
 * Checks the login screen that the launcher opens, through AppSession: a good login, a refused
 * password, a blank user name, a stored login, sign up and the forgot-password flow. openLogin
 * launches the app, opens the login activity from the started intent, and waits for the login
 * button to be enabled. Most tests then type through AppSession.logIn and judge the result from
 * the button's enabled state, toasts, the connection's logged-in flag and which activity was
 * started next.
 */
package com.melsaro.mobilepoker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.forgotPassword.ForgotPasswordActivity;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen that the launcher opens, against the stand-in poker server: log in, the
 * server's refusal, the stored login, sign up and forgot password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    private LoginActivity openLogin() throws Exception {
        // launch returns the intent the launcher started, and LoginActivity is opened from it.
        LoginActivity login = session.open(LoginActivity.class, session.launch());
        // Waits without failing; a button still disabled shows up in the test's own checks.
        session.waitFor(() -> login.findViewById(R.id.loginButton).isEnabled(), 5000);
        return login;
    }

    @Test
    public void loginWithUserAndPasswordOpensTheLobby() throws Exception {
        session.login();

        assertTrue(session.service.getPokerConnection().isUserLoggedIn());
        // A good login stores the user name in LoginSharedPreferences.
        assertEquals("player1", new LoginSharedPreferences().getUserName(session.app));
    }

    @Test
    public void wrongPasswordShowsTheServerRefusalAndTheFormAgain() throws Exception {
        LoginActivity login = openLogin();

        AppSession.logIn(login, "player1", "nope");
        // The button is disabled while the request is in flight; its re-enabling marks the reply,
        // and the wait for it allows up to 20000 ms.
        assertFalse(login.findViewById(R.id.loginButton).isEnabled());
        session.waitFor(() -> login.findViewById(R.id.loginButton).isEnabled(), 20000);

        assertEquals(login.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginFormContainer).getVisibility());
        assertFalse(session.service.getPokerConnection().isUserLoggedIn());
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(session.app).getNextStartedActivity());
    }

    @Test
    public void emptyUserNameIsNotSent() throws Exception {
        LoginActivity login = openLogin();

        // A user name of one space counts as empty: the field shows an error, nothing is sent, and
        // the button stays enabled.
        AppSession.logIn(login, " ", "secret1");

        PokerEditText userName = login.findViewById(R.id.loginUserName);
        assertEquals(login.getString(R.string.please_enter_username), userName.getError().toString());
        assertTrue(login.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void storedLoginShowsTheFormWithoutFingerprintHardwareAndALoggedInUserSkipsLogin() throws Exception {
        // Writes the stored login into the login_state preferences with commit, which writes at
        // once, so it is in place before the launcher runs.
        session.app.getSharedPreferences("login_state", Context.MODE_PRIVATE).edit()
                .putString("user_name_state", "player1").putString("password_state", "secret1").commit();
        LoginActivity login = openLogin();

        // The skin asks for biometrics, but with no fingerprint hardware the form stays.
        assertTrue(session.service.getPokerData().getSettings().useBiometrics());
        assertEquals("player1", ((PokerEditText) login.findViewById(R.id.loginUserName)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginFormContainer).getVisibility());
        // No dialog at all means no biometric prompt was shown.
        assertNull(ShadowDialog.getLatestDialog());

        AppSession.logIn(login, "player1", "secret1");
        session.expectStarted(LobbyActivity.class);
        // The app started again while logged in goes straight on to the lobby.
        session.open(LauncherActivity.class, new Intent(session.app, LauncherActivity.class));
        session.expectStarted(LobbyActivity.class);
    }

    @Test
    public void signUpOpensTheWebFormAndClosesWhenRegistrationIsDone() throws Exception {
        LoginActivity login = openLogin();

        login.findViewById(R.id.loginSignUpButton).performClick();
        SignUpWebActivity signUp = session.open(SignUpWebActivity.class, session.expectStarted(SignUpWebActivity.class));

        WebView webView = signUp.findViewById(R.id.webView);
        // The web view must load the sign-up page with the Android flag in its query.
        assertEquals("http://127.0.0.1:8765/signup?isAndroid=true", shadowOf(webView).getLastLoadedUrl());
        Object app = shadowOf(webView).getJavascriptInterface("app");
        // The page reports through a JavaScript interface named app; invoking onRegistrationDone
        // by reflection plays the page's part, and the activity must then finish.
        app.getClass().getMethod("onRegistrationDone").invoke(app);
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void forgotPasswordSendsTheCodeThenResetsThePassword() throws Exception {
        LoginActivity login = openLogin();

        login.findViewById(R.id.loginForgotPasswordButton).performClick();
        ForgotPasswordActivity forgot = session.open(ForgotPasswordActivity.class, session.expectStarted(ForgotPasswordActivity.class));
        ((PokerEditText) forgot.findViewById(R.id.forgotPassEmail)).setText("player1@example.com");
        forgot.findViewById(R.id.forgotPassSearch).performClick();
        // Sending the email reveals the security-code layout once the answer arrives; the wait
        // allows 20000 ms.
        session.waitFor(() -> forgot.findViewById(R.id.securityCodeLayout).getVisibility() == View.VISIBLE, 20000);

        assertEquals(forgot.getString(R.string.check_email_and_verify_account),
                ((PokerTextView) forgot.findViewById(R.id.forgotPassTitle)).getText().toString());
        ((PokerEditText) forgot.findViewById(R.id.securityCodeEditText)).setText("482913");
        ((PokerEditText) forgot.findViewById(R.id.newPassword)).setText("secret2");
        ((PokerEditText) forgot.findViewById(R.id.confirmNewPassword)).setText("secret2");
        // A valid code with two matching new passwords returns to login, where only the new
        // password is tried and must open the lobby.
        forgot.findViewById(R.id.confirmSecurityCodeButton).performClick();

        LoginActivity again = session.open(LoginActivity.class, session.expectStarted(LoginActivity.class));
        AppSession.logIn(again, "player1", "secret2");
        session.expectStarted(LobbyActivity.class);
    }
}
