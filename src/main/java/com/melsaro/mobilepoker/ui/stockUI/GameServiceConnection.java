/*
 * Binds to FlavorGameService and forwards outgoing messages to it; a send made while no service is
 * held is recorded to Crashlytics instead of throwing. startConnection stores the listener and
 * binds, and when the binder arrives the service receives the shared callback while the listener
 * gets the service's poker data and connection. stopConnection sets forceStop so a late
 * onServiceConnected is ignored, detaches the callback, notifies the listener if one is still set,
 * and unbinds. Both disconnect paths clear the listener, so startConnection has to run again
 * before another connect notification can be delivered.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerLog;

class GameServiceConnection {

	interface GameServiceConnectionListener {
		void onGameServiceConnected(final PokerData pokerData, final PokerConnection pokerConnection);
		void onGameServiceDisconnected();
	}

	private static final String TAG = GameServiceConnection.class.getSimpleName();

	/**
	 * Set by stopConnection and cleared by startConnection; while true, a bind result that arrives
	 * after a stop is dropped.
	 */
	private boolean forceStop = false;

	private FlavorGameService gameService;
	private GameServiceConnectionListener gameServiceConnectionListener;

	private final Callback callback;
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if(forceStop) {
				return;
			}
			// The binder is cast to GameService.LocalBinder to reach the service object directly.
			final GameService.LocalBinder binder = (GameService.LocalBinder) service;
			gameService = binder.getService();
			gameService.setCallback(callback);
			gameServiceConnectionListener.onGameServiceConnected(gameService.getPokerData(), gameService.getPokerConnection());
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Dropping the reference makes isGameServiceAlive false, so later sends are reported
			// rather than passed to a dead service.
			PokerLog.e(TAG, "Service connection crashed");
			gameService = null;
			gameServiceConnectionListener.onGameServiceDisconnected();
			// Clearing the listener here means stopConnection skips notifying it;
			// startConnection must set it again before reuse.
			gameServiceConnectionListener = null;
		}
	};

	GameServiceConnection(final Callback managedCallback) {
		callback = managedCallback;
	}

	void startConnection(final Context context, final GameServiceConnectionListener listener) {
		forceStop = false;
		gameServiceConnectionListener = listener;
		context.bindService(new Intent(context, FlavorGameService.class), connection, Context.BIND_AUTO_CREATE);
	}

	void stopService(final Context context) {
		// The service itself is stopped first; the unbinding and listener notification are then
		// done by stopConnection.
		gameService.stop();
		stopConnection(context);
	}

	void stopConnection(final Context context) {
		// Raised first so that a connection callback still pending from bindService does nothing.
		forceStop = true;
		if(isGameServiceAlive()) {
			gameService.removeCallback(callback);
			gameService = null;
		}
		if(gameServiceConnectionListener != null) {
			gameServiceConnectionListener.onGameServiceDisconnected();
		}
		gameServiceConnectionListener = null;
		// Unbinding runs even when gameService was already null.
		context.unbindService(connection);
	}

	public void sendRetrofitMessage(RetrofitMessageRequest<?, ?> message) {
		// Each send method checks the live reference; with no service the message is not queued,
		// only recorded as an IllegalStateException that names its type.
		if (isGameServiceAlive()) {
			gameService.sendRetrofitMessage(message);
		} else {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Trying to send Retrofit message while service connection is null: type: " + message.getRetrofitMessageType()));
		}
	}

	public void sendTextMessage(MessageRequest message) {
		if (isGameServiceAlive()) {
			gameService.sendMessage(message);
		} else {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Trying to send Message message while service connection is null: type: " + message.getMessageType()));
		}
	}

	public void sendLocalMessage(LocalMessageRequest message) {
		if (isGameServiceAlive()) {
			gameService.sendLocalMessage(message);
		} else {
			FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Trying to send Locale message message while service connection is null: type: " + message.getLocalRequestType()));
		}
	}

	public boolean isGameServiceAlive() {
		return gameService != null;
	}

}
