/*
 * Shows a casino page in a web view. onCreate reads the CasinoInfoData placed by createBundle.
 * Once the game service connects, and no page has been loaded yet, the server is asked for an auth
 * token for the product. The reply arrives in onAuthToken, which stores the token and operator id
 * and loads the landing URL built from those parameters. Going back asks the server to invalidate
 * the token.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.CasinoInvalidateAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.WebViewActivity;

public class CasinoWebViewActivity extends WebViewActivity implements CasinoCallback {

    /**
     * Prefixing the key with the class name keeps it apart from other extras in the same intent
     * bundle.
     */
    private static final String CASINO_INFO = CasinoWebViewActivity.class.getSimpleName() + ".CASINO_INFO";
    private CasinoInfoData casinoInfoData = null;

    public static Bundle createBundle(CasinoInfoData casinoInfoData) {
        Bundle bundle = new Bundle();

        bundle.putSerializable(CASINO_INFO, casinoInfoData);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getIntentBundle();
        casinoInfoData = (CasinoInfoData) bundle.getSerializable(CASINO_INFO);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // A new 100 by 100 ARGB bitmap, blank since nothing is drawn on it, is used as the
                // video poster.
                return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }
        });
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Skips the token request once a page has been loaded, so a reconnect does not reload it.
        if (!alreadyLoaded) {
            sendMessage(CasinoAuthTokenRequest.create(casinoInfoData.getCasinoInfoParametersData().getProduct()));
        }
    }

    @Override
    public void onAuthToken(CasinoData casinoData) {
        casinoInfoData.getCasinoInfoParametersData().setToken(casinoData.getAuthToken());
        casinoInfoData.getCasinoInfoParametersData().setOperatorId(casinoData.getOperatorId());

        // The token and operator id must be set before createUrl, which reads them into the query.
        loadWebView(createUrl(casinoInfoData));
    }

    private String createUrl(CasinoInfoData casinoInfoData) {
        // The landing URL and the parameter fragments are joined in a fixed order, with no
        // separator added here between fragments.
        return casinoInfoData.getLandingUrl() + "?"
                + casinoInfoData.getCasinoInfoParametersData().getTokenForUrl()
                + casinoInfoData.getCasinoInfoParametersData().getOperatorIdForUrl()
                + casinoInfoData.getCasinoInfoParametersData().getProductForUrl()
                + casinoInfoData.getCasinoInfoParametersData().getBuyInAmountForUrl()
                + casinoInfoData.getCasinoInfoParametersData().getUsernameForUrl();
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.casino);
    }

    @Override
    protected void onGoingBack() {
        sendMessage(CasinoInvalidateAuthTokenRequest.create());
    }
}
