/*
 * Relays connectivity changes into the local request pipeline. Once registered for
 * CONNECTIVITY_ACTION, each broadcast that finds the network available is wrapped in a
 * LocalErrorRequest carrying the NETWORK_AVAILABLE code. That request goes to the handler supplied
 * at construction. Broadcasts that arrive while offline produce nothing.
 */
package com.melsaro.mobilepoker.reconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Implements a BroadcastReceiver that detects for network changes.
 */

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkChangeReceiver";

    /**
     * Receives every network-available request; fixed at construction and not null-checked before
     * use.
     */
    private final LocalRequestHandler localRequestHandler;

    public NetworkChangeReceiver(LocalRequestHandler localRequestHandler) {
        this.localRequestHandler = localRequestHandler;
    }

    /**
     * Registers the receiver to listen for the CONNECTIVITY_ACTION intent.
     */
    public static void registerReceiver(Context context, NetworkChangeReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The caller holds this registration and is responsible for unregistering the same
        // receiver instance later.
        context.registerReceiver(receiver, intentFilter);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only regained availability is reported; a loss of connectivity is not forwarded from
        // here.
        if (AndroidUtil.isNetworkAvailable(context)) {
            // The availability signal travels through the error channel, so consumers tell it
            // apart from real errors only by its code.
            ErrorData errorData = new ErrorData();
            errorData.setErrorCode(ErrorType.NETWORK_AVAILABLE.getValue());
            LocalErrorRequest request =
                    LocalErrorRequest.create(errorData);
            localRequestHandler.handleRequest(request);
        }
    }
}
