/*
 * Base for dialog fragments tied to the game service. The connection is built in
 * onActivityCreated, opened in onStart, closed in onStop and dropped in onDestroy. Connection
 * events reach subclasses only for a logged-in or logging-in user. It also gives the dialog window
 * the activity's system UI visibility, paints the shared dialog background, and picks a dismiss
 * path by whether the fragment is resumed.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import static android.content.Context.WINDOW_SERVICE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.AndroidUtil;

public abstract class StockDialogFragment extends DialogFragment implements GameServiceConnection.GameServiceConnectionListener, Callback {
	private GameServiceConnection gameServiceConnection;
	protected ScreenOrientation screenOrientation;

	/**
	 * True only between onResume and onPause; dismiss reads it to choose how to close.
	 */
	private boolean isSafeToCommit = false;
	/**
	 * Null-object placeholder until onGameServiceConnected replaces it, so getStringTranslation
	 * can be called before the service connects.
	 */
	private LanguageController languageController = new LanguageController.Null();

	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
		// The fragment lifecycle runs this before onStart, so startConnection finds the connection
		// already set. The host must be a StockActivity, or the cast in getStockActivity throws
		// ClassCastException.
		gameServiceConnection = new GameServiceConnection(this);
		screenOrientation = getStockActivity().getScreenOrientation();
		super.onActivityCreated(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		hackImmersiveMode();

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	protected StockActivity getStockActivity() {
		return (StockActivity) getActivity();
	}

	private void hackImmersiveMode() {
		final Window window = getDialog().getWindow();
		// The window stays non-focusable while it is being shown, carrying the activity's system
		// UI flags. The show listener then clears the flag and pushes the window attributes to the
		// WindowManager, ignoring any exception raised there.
		window.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
		window.getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());

		getDialog().setOnShowListener(dialog -> {
			try {
				getDialog().getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
				final WindowManager windowManager = (WindowManager) getActivity().getSystemService(WINDOW_SERVICE);
				windowManager.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
			} catch (final Exception ignore) {
				/* NO-OP */
			}
		});
	}

	protected Drawable getBackground() {
		return ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_background, getContext().getTheme());
	}

	protected void setDialogBackground(final View view) {
		// A layout with a dialog_background child gets the drawable on that child; otherwise the
		// root view itself is painted.
		final View backgroundView = view.findViewById(R.id.dialog_background);
		if (backgroundView != null) {
			backgroundView.setBackground(getBackground());
		} else {
			view.setBackground(getBackground());
		}
	}

	protected void sendLocalMessage(final LocalMessageRequest message) {
		// The connection is null after onDestroy, and the message is then dropped.
		if (gameServiceConnection != null) {
			gameServiceConnection.sendLocalMessage(message);
		}
	}

	protected void sendMessage(final MessageRequest message) {
		if (gameServiceConnection != null) {
			gameServiceConnection.sendTextMessage(message);
		}
	}

	protected abstract int getLayout();

	@Override
	public void onResume() {
		super.onResume();
		isSafeToCommit = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isSafeToCommit = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		gameServiceConnection.startConnection(getContext(), this);
	}

	@Override
	public void onStop() {
		super.onStop();
		AndroidUtil.hideSoftKeyboard(getStockActivity());
		// The keyboard is hidden before the connection closes; the next onStart reopens the
		// connection on the same object.
		gameServiceConnection.stopConnection(getContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		gameServiceConnection = null;
	}

	@Override
	public void dismiss() {
		// Once state is saved, a plain dismiss commit can throw IllegalStateException, so outside
		// the resumed window the state-loss variant is used.
		if (isSafeToCommit) {
			super.dismiss();
		} else {
			super.dismissAllowingStateLoss();
		}
	}

	@Override
	public final void onGameServiceConnected(final PokerData data, final PokerConnection connection) {
		languageController = new LanguageController(getStockActivity());

		if (connection.isUserLoggedIn() || connection.isUserLoggingIn()) {
			onGameServiceConnected(data);
		}
	}

	@Override
	public void onGameServiceDisconnected() {
		/* NO-OP */
	}

	protected void onGameServiceConnected(final PokerData data) {
		/* NO-OP */
	}

	protected String getStringTranslation(final TranslatableData[] translatableData) {
		return languageController.getStringTranslation(translatableData);
	}
}
