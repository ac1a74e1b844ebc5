/*
 * Shows the web sign-up page inside the base web-view screen and closes itself when the page
 * reports that registration is finished. The page address comes from the server settings once the
 * game service connects. A JavaScript bridge, registered while the views are built, lets the page
 * call back into the activity, which then finishes.
 */
package com.melsaro.mobilepoker.ui.login;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;
import com.melsaro.mobilepoker.util.PokerLog;

public class SignUpWebActivity extends WebViewActivity {

    private static final String ANDROID_CLIENT = "?isAndroid=true";
    private static final String JAVASCRIPT_APP_NAME = "app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The sign-up screen is used before any login exists, so the base class's login check is
        // turned off before its onCreate runs.
        disableLoginCheck();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.sign_up);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        String baseUrl = pokerData.getSettings().getWebSignUpUrl();
        // The flag is appended as a whole query, so the base is expected to carry none of its own:
        // a settings value of base/signup is loaded as base/signup?isAndroid=true.
        loadWebView(baseUrl + ANDROID_CLIENT);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        // Page scripts see this bridge as the global object app and call app.onRegistrationDone().
        // The bridge reaches the activity only through the finish callback.
        webView.addJavascriptInterface(
                new WebViewJavaScriptInterface(this::finish),
                JAVASCRIPT_APP_NAME);
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    private interface JavaScriptCallback {

        void onRegistrationDone();

    }


    private static class WebViewJavaScriptInterface {
        private final JavaScriptCallback javaScriptCallback;

        public WebViewJavaScriptInterface(JavaScriptCallback javaScriptCallback) {
            this.javaScriptCallback = javaScriptCallback;
        }

        /**
         * Only methods marked with this annotation are visible to page scripts.
         */
        @JavascriptInterface
        public void onRegistrationDone() {
            PokerLog.d(SignUpWebActivity.TAG, "onRegistrationDone called from javascript");
            javaScriptCallback.onRegistrationDone();
        }

    }

}
