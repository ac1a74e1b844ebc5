/*
 * Base for full-screen fragments bound to the game service: the connection is opened in onStart,
 * closed in onStop and discarded in onDestroy. onCreateView inflates the layout chosen for the
 * activity's current orientation, then calls createControllers and createControllersView. When the
 * service connects, initControllers always runs with the orientation and data.
 * onGameServiceConnected(data) runs only for a logged-in or logging-in user.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public abstract class StockFragment extends Fragment implements GameServiceConnection.GameServiceConnectionListener, StockInterface, ErrorCallback {
	/**
	 * Replaced by a fresh instance in onCreate and set to null in onDestroy, after which
	 * sendMessage and sendLocalMessage do nothing.
	 */
	private GameServiceConnection gameServiceConnection = new GameServiceConnection(this);

	private LanguageController languageController = new LanguageController.Null();

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameServiceConnection = new GameServiceConnection(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		gameServiceConnection.startConnection(getContext(), this);
	}

	@Override
	public void onStop() {
		super.onStop();
		gameServiceConnection.stopConnection(getContext());
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		final ScreenOrientation orientation = getStockActivity().getScreenOrientation();
		final View view = inflater.inflate(getLayout(orientation), container, false);

		// Controllers exist before createControllersView receives the inflated view, so a subclass
		// can attach them to its widgets there.
		createControllers(orientation);
		createControllersView(view);

		return view;
	}

	@Override
	public void onGameServiceConnected(final PokerData data, final PokerConnection connection) {
		initControllers(getStockActivity().getScreenOrientation(), data);

		if (connection.isUserLoggedIn() || connection.isUserLoggingIn()) {
			onGameServiceConnected(data);
		}
	}

	@Override
	public void onGameServiceDisconnected() {
		/* NO-OP */
	}

	@Override
	public void createControllers(final ScreenOrientation orientation) {
		/* NO-OP */
	}

	@Override
	public void initControllers(final ScreenOrientation orientation, final PokerData data) {
		// Overrides should call super, otherwise the Null placeholder stays in place for
		// getStringTranslation.
		languageController = new LanguageController(getStockActivity());
	}

	protected void sendLocalMessage(final LocalMessageRequest message) {
		if (gameServiceConnection != null) {
			gameServiceConnection.sendLocalMessage(message);
		}
	}

	protected void sendMessage(final MessageRequest message) {
		if (gameServiceConnection != null) {
			gameServiceConnection.sendTextMessage(message);
		}
	}

	protected abstract int getLayout(final ScreenOrientation orientation);

	@Override
	public void onDestroy() {
		super.onDestroy();
		gameServiceConnection = null;
	}

	protected void onGameServiceConnected(final PokerData data) {
		/* NO-OP */
	}

	@Override
	public void error(final ErrorType type, final ErrorData error) {
		/* NO-OP */
	}

	protected String getStringTranslation(final TranslatableData[] translatableData) {
		return languageController.getStringTranslation(translatableData);
	}

	protected StockActivity getStockActivity() {
		// Throws ClassCastException if the hosting activity is not a StockActivity.
		return (StockActivity) getActivity();
	}

	protected void createControllersView(final View view) {
		/* NO-OP */
	}

}
