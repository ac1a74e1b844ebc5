/*
 * Base activity that hosts one WebView with a loader overlay. initActivityViews wires the views
 * and turns on JavaScript, DOM storage and mixed-content compatibility, and the client hides the
 * loader when a page finishes. loadWebView loads a URL at most once; on recreation the saved
 * WebView state is restored and the flag is set, so a later loadWebView call does not reload. Back
 * first walks the WebView history, then leaves the activity and calls onGoingBack.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.util.PokerLog;

public abstract class WebViewActivity extends StockActivity {
	protected WebView webView;
	protected View loader;
	/**
	 * Set by the first loadWebView or by state restoration, and it then blocks further loads for
	 * the life of the instance.
	 */
	protected boolean alreadyLoaded = false;
	protected static final String TAG = "WebViewActivity";

	protected static final String WEB_VIEW_STATE = TAG + "_web_view_state";

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			final Bundle webViewState = savedInstanceState.getBundle(WEB_VIEW_STATE);
			// webView must already be assigned when super.onCreate returns, otherwise restoreState
			// throws a NullPointerException.
			webView.restoreState(webViewState);
			alreadyLoaded = true;
		}
	}

	@Override
	protected int getLayout(final ScreenOrientation screenOrientation) {
		return R.layout.activity_webview;
	}

	@Override
	protected ThemeType getThemeType() {
		return ThemeType.THEME_WITH_ACTION_BAR;
	}

	@Override
	protected boolean shouldCreateThemeManagerWithAppAssets() {
		return true;
	}

	@Override
	protected void initActivityViews(final ScreenOrientation screenOrientation, final Bundle savedInstanceState) {
		super.initActivityViews(screenOrientation, savedInstanceState);
		webView = findViewById(R.id.webView);
		loader = findViewById(R.id.loader);

		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PokerWebViewClient(loader));
	}

	protected void loadWebView(final String url) {
		if (!alreadyLoaded) {
			alreadyLoaded = true;

			webView.loadUrl(url);

			PokerLog.d(TAG, url);
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
			onGoingBack();
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		final Bundle webViewState = new Bundle();
		// The WebView's own history and page state are nested under WEB_VIEW_STATE so onCreate can
		// restore them.
		webView.saveState(webViewState);
		outState.putBundle(WEB_VIEW_STATE, webViewState);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The action bar's up arrow behaves like the back key, including stepping back through
			// in-page history.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void onGoingBack() {
	}

	private static class PokerWebViewClient extends WebViewClient {
		private final View loader;

		private PokerWebViewClient(final View loader) {
			this.loader = loader;
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			super.onPageFinished(view, url);
			loader.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			super.onReceivedError(view, request, error);
			// WebResourceError.getDescription exists only from API 23, so older devices log the
			// error object's toString instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PokerLog.d(TAG, error.getDescription().toString());
			} else {
				PokerLog.d(TAG, error.toString());
			}
		}
	}
}
